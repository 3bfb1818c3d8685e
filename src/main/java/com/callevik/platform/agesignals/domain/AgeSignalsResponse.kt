package com.callevik.platform.agesignals.domain

/**
 * The age signals Play returned for the current user.
 */
data class AgeSignalsResponse(
    val userStatus: AgeSignalsVerificationStatus
)
