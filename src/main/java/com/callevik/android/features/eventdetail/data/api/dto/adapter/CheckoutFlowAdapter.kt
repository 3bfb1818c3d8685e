/*
 * Converts CheckoutFlowDto from and to JSON strings, falling back to OTHER for any unrecognized
 * string and passing null through unchanged.
 */
package com.callevik.android.features.eventdetail.data.api.dto.adapter

import com.callevik.android.features.eventdetail.data.api.dto.CheckoutFlowDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter

val CheckoutFlowAdapter: JsonAdapter<CheckoutFlowDto> = EnumJsonAdapter.create(
    CheckoutFlowDto::class.java
).withUnknownFallback(CheckoutFlowDto.OTHER).nullSafe()
