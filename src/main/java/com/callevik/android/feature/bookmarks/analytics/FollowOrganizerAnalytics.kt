/*
 * Records follow and unfollow organizer steps: each method wraps one FollowOrganizerAction, the
 * given category and the organizer id into a FollowOrganizerAnalyticsEvent and hands it to
 * Analytics. Only the two success methods also pass the action's name to ExperimentLogger, before
 * tracking, so the experiment log sees completed follows and unfollows but not clicks or failures.
 * Callers choose the method that matches the outcome; nothing here checks the order of calls.
 */
package com.callevik.android.feature.bookmarks.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.configuration.experiment.usecase.ExperimentLogger
import javax.inject.Inject

class FollowOrganizerAnalytics @Inject constructor(
    private val analytics: Analytics,
    private val experimentLogger: ExperimentLogger
) {

    /**
     * Category and organizer id pass through unchanged; no check is made on either.
     */
    fun trackFollowOrganizerClick(organizerId: String, category: Analytics.Category) {
        analytics.trackEvent(
            FollowOrganizerAnalyticsEvent(
                action = FollowOrganizerAction.FollowOrganizerClick,
                category = category,
                organizerId = organizerId
            )
        )
    }

    fun trackFollowOrganizerSuccessful(organizerId: String, category: Analytics.Category) {
        // Gets only the bare action name string, not the event, so the experiment log carries no
        // category or organizer id.
        experimentLogger(FollowOrganizerAction.FollowOrganizerSuccessful.name)
        analytics.trackEvent(
            FollowOrganizerAnalyticsEvent(
                action = FollowOrganizerAction.FollowOrganizerSuccessful,
                category = category,
                organizerId = organizerId
            )
        )
    }

    /**
     * A failed follow is tracked but never reaches the experiment logger.
     */
    fun trackFollowOrganizerFailure(organizerId: String, category: Analytics.Category) {
        analytics.trackEvent(
            FollowOrganizerAnalyticsEvent(
                action = FollowOrganizerAction.FollowOrganizerFailure,
                category = category,
                organizerId = organizerId
            )
        )
    }

    fun trackUnfollowOrganizerClick(organizerId: String, category: Analytics.Category) {
        analytics.trackEvent(
            FollowOrganizerAnalyticsEvent(
                action = FollowOrganizerAction.UnfollowOrganizerClick,
                category = category,
                organizerId = organizerId
            )
        )
    }

    fun trackUnfollowOrganizerSuccessful(organizerId: String, category: Analytics.Category) {
        // The same experiment logging as a successful follow, keyed by the unfollow action's name.
        experimentLogger(FollowOrganizerAction.UnfollowOrganizerSuccessful.name)
        analytics.trackEvent(
            FollowOrganizerAnalyticsEvent(
                action = FollowOrganizerAction.UnfollowOrganizerSuccessful,
                category = category,
                organizerId = organizerId
            )
        )
    }

    fun trackUnfollowOrganizerFailure(organizerId: String, category: Analytics.Category) {
        analytics.trackEvent(
            FollowOrganizerAnalyticsEvent(
                action = FollowOrganizerAction.UnfollowOrganizerFailure,
                category = category,
                organizerId = organizerId
            )
        )
    }
}
