/*
 * Builds a Moshi instance that can decode event detail responses by copying the receiver's setup
 * through newBuilder, adding the polymorphic widget factory and one adapter per DTO enum, and
 * building a fresh instance. Callers must use the returned Moshi, because the receiver itself is
 * left unchanged.
 */
package com.callevik.android.features.eventdetail.data.dto.adapters

import com.callevik.android.features.eventdetail.data.dto.AgeRestrictionDto
import com.callevik.android.features.eventdetail.data.dto.CheckoutFlowDto
import com.callevik.android.features.eventdetail.data.dto.EventLiveStatusDto
import com.callevik.android.features.eventdetail.data.dto.MessageCodeDto
import com.callevik.android.features.eventdetail.data.dto.MessageTypeDto
import com.callevik.android.features.eventdetail.data.dto.RefundPolicyDto
import com.callevik.android.features.eventdetail.data.dto.SalesStatusDto
import com.callevik.android.features.eventdetail.data.dto.TagTypeDto
import com.callevik.android.features.eventdetail.data.dto.UrgencySignalCategoryDto
import com.callevik.android.features.eventdetail.data.dto.UrgencySignalMessageDto
import com.squareup.moshi.Moshi

/**
 * Each call builds a separate Moshi, so calling it once and reusing the result avoids repeating
 * the work.
 */
fun Moshi.enableEventDetailExtensions(): Moshi {
    return newBuilder()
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
}
