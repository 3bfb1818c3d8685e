/*
 * Turns age-signals domain values into forms the UI can use. A response becomes a UI model that
 * carries only its user status. A verification status becomes a localized string read from string
 * resources through the given Context.
 */
package com.callevik.platform.agesignals.ui.mapper

import android.content.Context
import com.callevik.platform.agesignals.domain.AgeSignalsResponse
import com.callevik.platform.agesignals.domain.AgeSignalsVerificationStatus
import com.callevik.platform.agesignals.ui.R
import com.callevik.platform.agesignals.ui.contract.AgeSignalsUiModel

fun AgeSignalsResponse.toUiModel(context: Context): AgeSignalsUiModel =
    AgeSignalsUiModel(userStatus)

/**
 * The when is the function's return value, so it must cover every enum constant, and adding a
 * status won't compile until a string is mapped here.
 */
fun AgeSignalsVerificationStatus.toDisplayText(context: Context): String = when (this) {
    AgeSignalsVerificationStatus.VERIFIED -> context.getString(R.string.status_verified)
    AgeSignalsVerificationStatus.SUPERVISED -> context.getString(R.string.status_supervised)
    AgeSignalsVerificationStatus.SUPERVISED_APPROVAL_PENDING -> context.getString(R.string.title_waiting_parental_approval)
    AgeSignalsVerificationStatus.SUPERVISED_APPROVAL_DENIED -> context.getString(R.string.title_access_not_approved)
    AgeSignalsVerificationStatus.UNKNOWN -> context.getString(R.string.title_cannot_confirm_age)
}
