/*
 * Enumerates four refund policy levels plus NOT_DEFINED.
 */
package com.callevik.android.features.eventdetails.presentation

internal enum class RefundPolicy {
    FLEXIBLE,
    MODERATE,
    STRICT,
    NO_REFUNDS,
    NOT_DEFINED
}
