/*
 * Reasons a user can pick when reporting content. Each reason carries a label resource and flags
 * for whether it applies to an event or to an organizer.
 */
package com.callevik.legacy.models.destination

import androidx.annotation.StringRes
import com.callevik.legacy.models.R
import com.google.gson.annotations.SerializedName

enum class ReportReason(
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
