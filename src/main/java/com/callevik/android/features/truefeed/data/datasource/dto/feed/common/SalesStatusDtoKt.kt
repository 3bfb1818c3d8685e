/*
 * Maps the sales-status DTO to domain types and then to an EventSignal. toEventSignal converts the
 * status enum and the message-code string, then passes both with isFree to GetEventSignals. A null
 * receiver returns EventSignal.NONE without doing that work.
 */
@file:JvmName("SalesStatusDtoKt")

package com.callevik.android.features.truefeed.data.datasource.dto.feed.common

import com.callevik.android.features.eventsignals.model.EventSignal
import com.callevik.android.features.eventsignals.model.MessageCode
import com.callevik.android.features.eventsignals.model.SalesStatus
import com.callevik.android.features.eventsignals.usecase.GetEventSignals

fun SalesStatusDto?.toEventSignal(isFree: Boolean): EventSignal {
    return this?.let {
        GetEventSignals().invoke(
            it.status.toDomain(),
            it.messageCode.toDomainMessageCode(),
            isFree,
        )
    } ?: EventSignal.NONE
}

internal fun StatusDto.toDomain(): SalesStatus {
    return when (this) {
        StatusDto.ON_SALE -> SalesStatus.OnSale
        StatusDto.SOLD_OUT -> SalesStatus.SoldOut
        StatusDto.SALES_ENDED -> SalesStatus.SalesEnded
        StatusDto.NOT_YET_ON_SALE -> SalesStatus.NotYetOnSale
        // The when covers all seven constants, so adding a constant breaks compilation here.
        // Cancelled, postponed and unavailable all map to the single Unavailable state.
        StatusDto.CANCELLED,
        StatusDto.POSTPONED,
        StatusDto.UNAVAILABLE,
        -> SalesStatus.Unavailable
    }
}

internal fun String?.toDomainMessageCode(): MessageCode {
    // This is an exact, case-sensitive match against each code's value. Null, an unknown string or
    // a different casing all fall through to Unavailable.
    return when (this) {
        MessageCode.NotYetOnSale.value -> MessageCode.NotYetOnSale
        MessageCode.SalesEnded.value -> MessageCode.SalesEnded
        MessageCode.SoldOut.value -> MessageCode.SoldOut
        MessageCode.AtTheDoor.value -> MessageCode.AtTheDoor
        MessageCode.Cancelled.value -> MessageCode.Cancelled
        MessageCode.Postponed.value -> MessageCode.Postponed
        MessageCode.Unavailable.value -> MessageCode.Unavailable
        else -> MessageCode.Unavailable
    }
}
