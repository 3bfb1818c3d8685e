@file:JvmName("GetMoreLikeThisKt")

package com.callevik.android.features.eventdetail.domain.usecase

import com.callevik.android.language.core.time.DateAndTime
import com.callevik.android.language.core.time.DateTimeRange
import com.callevik.features.ads.domain_models.PromotedEvent

internal fun PromotedEvent.Schedule.toDateTimeRange() = DateTimeRange(
    start = DateAndTime(
        date = startDate,
        time = startTime,
        zone = timezone,
    ),
    end = DateAndTime(
        date = endDate,
        time = endTime,
        zone = timezone,
    ),
)
