/*
 * Enum of refund methods: ORIGINAL, CREDIT and DONATION.
 */
package com.callevik.features.attendee.tickets.domain.models

enum class RefundMethod {
    ORIGINAL,
    CREDIT,
    DONATION
}
