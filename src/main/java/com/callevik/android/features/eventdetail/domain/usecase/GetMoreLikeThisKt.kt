/*
 * Converts a promoted-event schedule into a DateTimeRange by passing each start and end date and
 * time through toString. Both ends use the same schedule timezone.
 */
@file:JvmName("GetMoreLikeThisKt")

package com.callevik.android.features.eventdetail.domain.usecase

import com.callevik.android.language.core.time.DateAndTime
import com.callevik.android.language.core.time.DateTimeRange
import com.callevik.features.ads.domain_models.PromotedEvent

internal fun PromotedEvent.Schedule.toDateTimeRange() = DateTimeRange(
    start = DateAndTime(
        date = startDate.toString(),
        time = startTime.toString(),
        zone = timezone.toString(),
    ),
    end = DateAndTime(
        date = endDate.toString(),
        time = endTime.toString(),
        zone = timezone.toString(),
    ),
)
