package com.callevik.platform.engagement.data.model

/** Enqueued: kept for the next batch; Sent: the server logged that many events. */
sealed class EngagementResult {
    data object Enqueued : EngagementResult()
    data class Sent(val numberOfEventsLogged: Int) : EngagementResult()
}
