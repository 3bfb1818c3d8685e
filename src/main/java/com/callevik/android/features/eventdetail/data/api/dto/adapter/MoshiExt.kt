/*
 * Builds a new Moshi from the receiver's builder with event detail adapters added: the WidgetsDto
 * polymorphic factory, plus an adapter with an unknown fallback for each listed enum DTO class.
 * The receiver is left as it was, so callers must use the returned instance to get these adapters.
 */
package com.callevik.android.features.eventdetail.data.api.dto.adapter

import com.callevik.android.features.eventdetail.data.api.dto.AgeRestrictionDto
import com.callevik.android.features.eventdetail.data.api.dto.CheckoutFlowDto
import com.callevik.android.features.eventdetail.data.api.dto.EventLiveStatusDto
import com.callevik.android.features.eventdetail.data.api.dto.MessageCodeDto
import com.callevik.android.features.eventdetail.data.api.dto.MessageTypeDto
import com.callevik.android.features.eventdetail.data.api.dto.RefundPolicyDto
import com.callevik.android.features.eventdetail.data.api.dto.SalesStatusDto
import com.callevik.android.features.eventdetail.data.api.dto.TagTypeDto
import com.callevik.android.features.eventdetail.data.api.dto.UrgencySignalCategoryDto
import com.callevik.android.features.eventdetail.data.api.dto.UrgencySignalMessageDto
import com.squareup.moshi.Moshi

/**
 * Each enum adapter is bound to its exact class here, so Moshi also uses it for fields of that
 * type nested inside other DTOs, not only for top-level values.
 */
fun Moshi.enableEventDetailExtensions(): Moshi = newBuilder()
    .add(WidgetsAdapter)
    .add(TagTypeDto::class.java, TypeTagAdapter)
    .add(AgeRestrictionDto::class.java, AgeRestrictionAdapter)
    .add(CheckoutFlowDto::class.java, CheckoutFlowAdapter)
    .add(RefundPolicyDto::class.java, RefundPolicyAdapter)
    .add(EventLiveStatusDto::class.java, EventLiveStatusAdapter)
    .add(MessageTypeDto::class.java, MessageTypeAdapter)
    .add(MessageCodeDto::class.java, MessageCodeAdapter)
    .add(SalesStatusDto::class.java, SalesStatusAdapter)
    .add(UrgencySignalCategoryDto::class.java, UrgencySignalCategoryAdapter)
    .add(UrgencySignalMessageDto::class.java, UrgencySignalMessageAdapter)
    .build()
