/*
 * An event's duration, or Unknown when no Duration is available.
 */
package com.callevik.android.features.eventdetail.domain.model

import kotlin.time.Duration

sealed class EventDuration {
    data object Unknown : EventDuration()
    data class Known(val duration: Duration) : EventDuration()
}
