/*
 * Display model holding just the user's Play verification status.
 */
package com.callevik.platform.agesignals.ui.contract

import com.callevik.platform.agesignals.domain.AgeSignalsVerificationStatus

data class AgeSignalsUiModel(
    val userStatus: AgeSignalsVerificationStatus
)
