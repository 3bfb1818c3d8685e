/*
 * Values passed to ShareEvent; schedule is nullable, so an event can be shared without a time
 * range.
 */
package com.callevik.android.features.eventdetail.di

import com.callevik.android.language.core.time.ZonedDateTimeRange

data class ShareableEvent(
    val id: String,
    val title: String,
    val url: String,
    val venue: String,
    val online: Boolean,
    val schedule: ZonedDateTimeRange?,
    val hideStartTime: Boolean,
    val isSuggested: Boolean,
)
