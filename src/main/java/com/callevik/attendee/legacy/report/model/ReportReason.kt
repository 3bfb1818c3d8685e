/*
 * Lists the reasons a user can give when reporting, each with its display string and whether it
 * applies to an event report, an organizer report or both; Gson maps each constant to and from the
 * string in its SerializedName annotation.
 */
package com.callevik.attendee.legacy.report.model

import androidx.annotation.StringRes
import com.callevik.attendee.R
import com.google.gson.annotations.SerializedName

enum class ReportReason constructor(
    @StringRes val stringRes: Int,
    val isApplicableToEvent: Boolean,
    val isApplicableToOrganizer: Boolean
) {
    @SerializedName("reason_canceled_event")
    CANCELLED(R.string.report_reason_cancelled, true, false),

    @SerializedName("reason_copyright_infringement")
    COPYRIGHT(R.string.report_reason_copyright, true, true),

    @SerializedName("reason_unauthorized_event")
    UNAUTHORIZED(R.string.report_reason_unauthorized, true, false),

    @SerializedName("reason_offensive_content")
    OFFENSIVE(R.string.report_reason_offensive, true, true),

    @SerializedName("reason_spam_behavior")
    SPAM(R.string.report_reason_spam, true, false),

    @SerializedName("reason_other")
    OTHER(R.string.report_reason_other, true, true)
}
