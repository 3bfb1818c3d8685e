/*
 * Lists refund policy levels, plus NOT_DEFINED as a separate value.
 */
package com.callevik.android.features.eventdetails.domain.model

enum class RefundPolicy {
    FLEXIBLE,
    MODERATE,
    STRICT,
    NO_REFUNDS,
    NOT_DEFINED
}
