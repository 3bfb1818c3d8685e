/*
 * Decodes refund policy strings from JSON into RefundPolicyDto constants.
 */
package com.callevik.android.features.eventdetail.data.dto.adapters

import com.callevik.android.features.eventdetail.data.dto.RefundPolicyDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter

/**
 * Unknown policy names fall back to UNKNOWN; nullSafe returns null for a JSON null without
 * consulting the enum.
 */
val RefundPolicyAdapter: JsonAdapter<RefundPolicyDto?> = EnumJsonAdapter.create(RefundPolicyDto::class.java)
    .withUnknownFallback(RefundPolicyDto.UNKNOWN)
    .nullSafe()
