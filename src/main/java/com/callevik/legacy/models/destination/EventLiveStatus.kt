package com.callevik.legacy.models.destination

import com.google.gson.annotations.SerializedName

/**
 * The life-cycle status of an event as the API sends it ("draft" is an incomplete event).
 */
enum class EventLiveStatus {
    @SerializedName("completed")
    COMPLETED,

    @SerializedName("canceled")
    CANCELED,

    @SerializedName("live")
    LIVE,

    @SerializedName("ended")
    ENDED,

    @SerializedName("unsaved")
    UNSAVED,

    @SerializedName("started")
    STARTED,

    @SerializedName("draft")
    INCOMPLETE,

    @SerializedName("deleted")
    DELETED
}
