/*
 * Creates a custom navigation that, given a context, starts the main activity with the review
 * activity on top as one task stack. A review-page view tagged loggedIn is logged when the action
 * is built, not when it runs.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions.openers

import javax.inject.Inject

import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import com.callevik.android.reviews.ReviewActivity
import com.callevik.attendee.legacy.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.utilities.mainActivityIntent

class LegacyOpenReviewActivity @Inject constructor(
    private val analytics: LegacyAnalytics
) {
    operator fun invoke(uriParams: Bundle?): DeepLinkAction =
        action(uriParams) {
            analytics.log(AnalyticsAction.VIEW_REVIEW_PAGE, "loggedIn")
        }

    private fun action(uriParams: Bundle?, analyticsTrack: () -> Unit) =
        DeepLinkAction.CustomNavigation {
            TaskStackBuilder.create(it)
                .addNextIntent(it.mainActivityIntent())
                .addNextIntent(ReviewActivity.getReviewIntent(it, uriParams?.getString("t")))
                .startActivities()
        }
            .apply {
                analyticsTrack()
            }
}
