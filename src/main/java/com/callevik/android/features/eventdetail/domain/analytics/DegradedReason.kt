/*
 * Reasons a listing is degraded, each mapped to a fixed raw string.
 */
package com.callevik.android.features.eventdetail.domain.analytics

enum class DegradedReason(val rawValue: String) {
    BFF_MARKED_AS_DEGRADED(rawValue = "bffMarkedAsDegraded"),
    DESTINATION_FAILURE(rawValue = "destinationFailure")
}
