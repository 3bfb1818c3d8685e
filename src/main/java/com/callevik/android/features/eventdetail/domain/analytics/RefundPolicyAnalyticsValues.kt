package com.callevik.android.features.eventdetail.domain.analytics

/** How a refund policy is reported to analytics: its [id] is the value sent. */
enum class RefundPolicyAnalyticsValues(val id: String) {
    REFUND_POLICY_ACCEPT("accepted"),
    REFUND_POLICY_DONT_ACCEPT("notAccepted"),
    REFUND_POLICY_NOT_DEFINED("notDefined"),
}
