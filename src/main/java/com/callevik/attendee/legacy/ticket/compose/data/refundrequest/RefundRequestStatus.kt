/*
 * Lists refund request states, with Gson mapping each lowercase serialized name to its constant.
 */
package com.callevik.attendee.legacy.ticket.compose.data.refundrequest

import com.google.gson.annotations.SerializedName

enum class RefundRequestStatus {
    @SerializedName("completed")
    COMPLETED,

    @SerializedName("pending")
    PENDING,

    /**
     * UNKNOWN has no SerializedName, so Gson matches it only by the literal name UNKNOWN.
     */
    UNKNOWN,

    @SerializedName("deprecated")
    DEPRECATED,

    @SerializedName("outside_of_policy")
    OUTSIDE_OF_POLICY,

    @SerializedName("denied")
    DENIED,

    @SerializedName("disputed")
    DISPUTED
}
