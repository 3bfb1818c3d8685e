/*
 * Maps checkout flow strings from JSON onto CheckoutFlowDto constants when Moshi decodes event
 * details.
 */
package com.callevik.android.features.eventdetail.data.dto.adapters

import com.callevik.android.features.eventdetail.data.dto.CheckoutFlowDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter

/**
 * Strings the enum lacks fall back to OTHER; nullSafe lets a JSON null decode to null.
 */
val CheckoutFlowAdapter: JsonAdapter<CheckoutFlowDto?> = EnumJsonAdapter.create(CheckoutFlowDto::class.java)
    .withUnknownFallback(CheckoutFlowDto.OTHER)
    .nullSafe()
