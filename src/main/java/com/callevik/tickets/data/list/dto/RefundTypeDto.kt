/*
 * Lists the refund policy kinds; UNDEFINED is read from not_defined, and UNKNOWN, which has no
 * @Json, from its own name.
 */
package com.callevik.tickets.data.list.dto

import com.squareup.moshi.Json

enum class RefundTypeDto {
    @Json(name = "not_defined")
    UNDEFINED,

    @Json(name = "flexible")
    FLEXIBLE,

    @Json(name = "moderate")
    MODERATE,

    @Json(name = "strict")
    STRICT,

    @Json(name = "no_refunds")
    NO_REFUNDS,

    UNKNOWN,
}
