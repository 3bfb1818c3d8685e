/*
 * Builds a custom deep-link action whose callback starts the main activity and then ReviewActivity
 * as one task stack. It also logs a VIEW_REVIEW_PAGE event labelled loggedIn.
 */
package com.callevik.attendee.deeplink.usecase.actions.openers

import android.content.Context
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import com.callevik.android.reviews.ReviewActivity
import com.callevik.attendee.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.common.analytics.GAAction
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.utilities.mainActivityIntent
import javax.inject.Inject

internal class LegacyOpenReviewActivity @Inject constructor(
    private val analytics: LegacyAnalytics
) {

    /**
     * A null bundle or a missing t key gives getReviewIntent a null value.
     */
    operator fun invoke(uriParams: Bundle?): DeepLinkAction {
        // The also block logs as soon as the action is created, before its callback has run.
        return DeepLinkAction.CustomNavigation(
            callback = { context: Context ->
                TaskStackBuilder.create(context)
                    .addNextIntent(context.mainActivityIntent())
                    .addNextIntent(
                        ReviewActivity.getReviewIntent(
                            context,
                            uriParams?.getString("t")
                        )
                    )
                    .startActivities()
            }
        )
            .also { analytics.log(GAAction.VIEW_REVIEW_PAGE, "loggedIn") }
    }
}
