/*
 * Lists the refund request states, each matched to the JSON string in its @Json name.
 */
package com.callevik.tickets.data.list.dto

import com.squareup.moshi.Json

enum class RefundRequestStatusDto {

    @Json(name = "completed")
    COMPLETED,

    @Json(name = "denied")
    DENIED,

    @Json(name = "deprecated")
    DEPRECATED,

    @Json(name = "disputed")
    DISPUTED,

    @Json(name = "pending")
    PENDING,

    @Json(name = "outside_of_policy")
    OUTSIDE_OF_POLICY,

    UNKNOWN,
}
