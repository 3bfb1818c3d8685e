/*
 * Immutable bundle of event details passed to ShareEvent. The schedule is nullable, and equality
 * and copy come from the data class.
 */
package com.callevik.android.features.eventdetails.di

import com.callevik.android.features.eventdetails.domain.experiment.ShareExperimentUTM
import com.callevik.android.language.core.time.ZonedDateTimeRange

data class ShareableEvent(
    val title: String,
    val url: String,
    val venue: String,
    val online: Boolean,
    val schedule: ZonedDateTimeRange?,
    val hideStartTime: Boolean,
    val utm: ShareExperimentUTM,
)
