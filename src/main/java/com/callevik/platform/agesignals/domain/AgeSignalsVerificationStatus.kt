package com.callevik.platform.agesignals.domain

/**
 * The user's age verification status as Google Play reports it.
 */
enum class AgeSignalsVerificationStatus {
    VERIFIED,
    SUPERVISED,
    SUPERVISED_APPROVAL_PENDING,
    SUPERVISED_APPROVAL_DENIED,
    UNKNOWN
}
