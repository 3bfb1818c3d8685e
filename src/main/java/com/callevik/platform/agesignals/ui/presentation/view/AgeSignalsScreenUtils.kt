/*
 * Defines the set of verification statuses that count as supervised: plain supervision,
 * supervision with approval pending, and supervision with approval denied.
 */
package com.callevik.platform.agesignals.ui.presentation.view

import com.callevik.platform.agesignals.domain.AgeSignalsVerificationStatus

val supervisedStatuses = setOf(
    AgeSignalsVerificationStatus.SUPERVISED,
    AgeSignalsVerificationStatus.SUPERVISED_APPROVAL_PENDING,
    AgeSignalsVerificationStatus.SUPERVISED_APPROVAL_DENIED
)
