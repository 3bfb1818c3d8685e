/*
 * Lists refund policy levels, with NOT_DEFINED as the case where none is set.
 */
package com.callevik.android.features.eventdetails.model

enum class RefundPolicy {
    FLEXIBLE, MODERATE, STRICT, NO_REFUNDS, NOT_DEFINED
}
