/*
 * Turns a feedback deep link into a navigation action: a non-empty url opens the feedback screen
 * for that url and logs an analytics event, while a null or empty url falls back to the feed
 * through OpenFeed.
 */
package com.callevik.attendee.foundation.deeplink.action

import javax.inject.Inject

import androidx.compose.runtime.Stable
import com.callevik.attendee.legacy.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.attendee.legacy.feedback.InnerFeedbackFragment
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.shared.activities.DeepLinkAction

/**
 * Deeplink Action for FeedbackFragment
 */
@Stable
class OpenFeedbackFragment @Inject constructor(
    private val analytics: LegacyAnalytics,
    private val openFeed: OpenFeed
) {
    operator fun invoke(url: String?): DeepLinkAction {
        return if (!url.isNullOrEmpty()) {
            val screenBuilder = InnerFeedbackFragment.FeedbackFragment
                .screenBuilder(url)
            // This is logged when the action is built, not when it is carried out, and only on the
            // url path.
            analytics.log(
                AnalyticsAction.FEEDBACK_SERVICE,
                "feedback-service-push-notification"
            )
            DeepLinkAction.ScreenBuilderNavigation(listOf(null, screenBuilder))
        } else {
            openFeed()
        }
    }
}
