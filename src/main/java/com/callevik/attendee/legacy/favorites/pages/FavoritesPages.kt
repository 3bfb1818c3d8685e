/*
 * Defines the three favorites pager tabs, each giving its availability, localized title, fragment
 * and analytics action.
 */
package com.callevik.attendee.legacy.favorites.pages

import androidx.fragment.app.Fragment

import com.callevik.attendee.R
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.models.common.SplitIoFeatureKey
import com.callevik.shared.activities.SharedApplication
import com.callevik.shared.ui.ViewPagerPage
import com.callevik.shared.utilities.featureFlagEnabled

enum class FavoritesPages : ViewPagerPage {
    LIKED_EVENTS, FOLLOWED_ORGANIZERS, FOLLOWED_COLLECTIONS;

    /**
     * Only the collections tab depends on a feature flag, so at most one tab can be unavailable.
     */
    override val isAvailable: Boolean
        get() = when(this) {
            LIKED_EVENTS -> true
            FOLLOWED_ORGANIZERS -> true
            FOLLOWED_COLLECTIONS -> featureFlagEnabled(
                SplitIoFeatureKey.LAUNCH_COLLECTIONS_ANDROID_ATTENDEE
            )
        }

    /**
     * Strings are read through the application context on each access.
     */
    override val title: String
        get() = when(this) {
            LIKED_EVENTS -> SharedApplication.context.getString(R.string.favorites_event_title)
            FOLLOWED_ORGANIZERS -> SharedApplication.context.getString(R.string.favorites_organizer_title)
            FOLLOWED_COLLECTIONS -> SharedApplication.context.getString(R.string.favorites_collection_title)
        }

    /**
     * Each access calls createFragment() again, and nothing is cached here.
     */
    override val fragment: Fragment
        get() = when(this) {
            LIKED_EVENTS -> LikedEventsFragment.screenBuilder().createFragment()
            FOLLOWED_ORGANIZERS -> FollowedOrganizersFragment.screenBuilder().createFragment()
            FOLLOWED_COLLECTIONS -> InnerFollowedCollectionsFragment.FollowedCollectionsFragment.screenBuilder().createFragment()
        }

    /**
     * Every when in this enum has no else branch, so adding an entry needs a new branch in each.
     */
    override val googleAnalyticsAction: AnalyticsAction
        get() = when(this) {
            LIKED_EVENTS -> AnalyticsAction.FAVORITES_EVENTS_SHOWN
            FOLLOWED_ORGANIZERS -> AnalyticsAction.FAVORITES_ORGANIZERS_SHOWN
            FOLLOWED_COLLECTIONS -> AnalyticsAction.FAVORITES_COLLECTIONS_SHOWN
        }
}
