/*
 * Lists refund request states; Gson maps each lowercase JSON value to its constant through
 * SerializedName.
 */
package com.callevik.attendee.legacy.ticket.compose.domain.model.refundrequest

import com.google.gson.annotations.SerializedName

enum class RefundRequestStatus {
    @SerializedName("completed")
    COMPLETED,

    @SerializedName("pending")
    PENDING,

    /**
     * Without SerializedName, Gson matches this constant only by its own name.
     */
    UNKNOWN,

    @SerializedName("deprecated")
    DEPRECATED,

    @SerializedName("outside_of_policy")
    OUTSIDE_OF_POLICY,

    @SerializedName("denied")
    DENIED,

    @SerializedName("disputed")
    DISPUTED,
}
