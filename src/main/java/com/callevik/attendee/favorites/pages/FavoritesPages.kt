/*
 * Defines the favorites pager's tabs, each supplying its availability, title, fragment and
 * analytics action through exhaustive when branches. Only FOLLOWED_COLLECTIONS depends on a
 * feature flag, and the other two are always available.
 */
package com.callevik.attendee.favorites.pages

import com.callevik.attendee.R
import com.callevik.common.analytics.GAAction
import com.callevik.models.common.SplitIoFeatureKey
import com.callevik.shared.activities.SharedApplication
import com.callevik.shared.ui.ViewPagerPage
import com.callevik.shared.utilities.featureFlagEnabled

enum class FavoritesPages : ViewPagerPage {

    LIKED_EVENTS,
    FOLLOWED_ORGANIZERS,
    FOLLOWED_COLLECTIONS;

    override fun isAvailable() =
        when (this) {
            LIKED_EVENTS, FOLLOWED_ORGANIZERS -> true
            // Evaluated on every call, so this tab's availability is rechecked each time it is
            // asked for.
            FOLLOWED_COLLECTIONS -> SplitIoFeatureKey.LAUNCH_COLLECTIONS_ANDROID_ATTENDEE.featureFlagEnabled()
        }

    override val title
        get() = when (this) {
            // Titles are looked up from the application context on each read rather than stored in
            // the constants.
            LIKED_EVENTS -> SharedApplication.context.getString(R.string.favorites_event_title)
            FOLLOWED_ORGANIZERS -> SharedApplication.context.getString(R.string.favorites_organizer_title)
            FOLLOWED_COLLECTIONS -> SharedApplication.context.getString(R.string.favorites_collection_title)
        }

    override val fragment
        get() = when (this) {
            // Each read builds a new fragment through the screen builder, so repeated reads yield
            // separate fragment instances.
            LIKED_EVENTS -> LikedEventsFragment.screenBuilder().createFragment()
            FOLLOWED_ORGANIZERS -> FollowedOrganizersFragment.screenBuilder().createFragment()
            FOLLOWED_COLLECTIONS -> FollowedCollectionsFragment.screenBuilder().createFragment()
        }

    override val googleAnalyticsAction
        get() = when (this) {
            LIKED_EVENTS -> GAAction.FAVORITES_EVENTS_SHOWN
            FOLLOWED_ORGANIZERS -> GAAction.FAVORITES_ORGANIZERS_SHOWN
            FOLLOWED_COLLECTIONS -> GAAction.FAVORITES_COLLECTIONS_SHOWN
        }

}
