package com.callevik.android.features.eventdetail.domain.model

/**
 * The event's live status. Each status is its own class; two statuses are equal when they are of
 * the same class, so `status == EventLiveStatus.Live()` checks the status.
 */
sealed class EventLiveStatus(val name: String) {
    class Unsaved : EventLiveStatus("UNSAVED")
    class Live : EventLiveStatus("LIVE")
    class Completed : EventLiveStatus("COMPLETED")
    class Canceled : EventLiveStatus("CANCELED")
    class Incomplete : EventLiveStatus("INCOMPLETE")
    class Started : EventLiveStatus("STARTED")
    class Ended : EventLiveStatus("ENDED")
    class Deleted : EventLiveStatus("DELETED")

    override fun equals(other: Any?): Boolean = other is EventLiveStatus && other.name == name
    override fun hashCode(): Int = name.hashCode()
    override fun toString(): String = name
}
