/*
 * Defines the three pager tabs of an organizer profile: events, collections and about. Each entry
 * maps to a title, a fragment and an analytics action. All entries build their fragments from one
 * shared organizer ID in the companion, so that ID must be set before any fragment is requested.
 */
package com.callevik.attendee.organizer.pages

import com.callevik.attendee.R
import com.callevik.common.analytics.GAAction
import com.callevik.shared.activities.SharedApplication
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.ui.ViewPagerPage

enum class OrganizerProfilePages : ViewPagerPage {
    EVENTS,
    COLLECTIONS,
    ABOUT;

    companion object {
        /**
         * Shared by all entries and not per entry. Reading it before it is assigned throws, and
         * setting it again changes the fragments that later calls to getFragment build.
         */
        lateinit var organizerId: String
    }

    override val isAvailable: Boolean = true

    /**
     * Resolved through the application context on each call.
     */
    override fun getTitle(): String =
        when (this) {
            EVENTS -> SharedApplication.getContext().getString(R.string.favorites_event_title)
            COLLECTIONS -> SharedApplication.getContext().getString(R.string.favorites_collection_title)
            ABOUT -> SharedApplication.getContext().getString(R.string.about)
        }

    /**
     * Each call builds a new fragment from the current companion organizerId.
     */
    override fun getFragment(): CommonFragment<*> =
        when (this) {
            EVENTS -> InnerOrganizerEventsFragment.OrganizerEventsFragment.screenBuilder(organizerId).createFragment()
            COLLECTIONS -> InnerOrganizerCollectionsFragment.OrganizerCollectionsFragment.screenBuilder(organizerId).createFragment()
            ABOUT -> InnerOrganizerAboutFragment.OrganizerAboutFragment.screenBuilder(organizerId).createFragment()
        }

    override fun getGoogleAnalyticsAction(): GAAction =
        when (this) {
            EVENTS -> GAAction.EVENTS_TAB_SELECTED
            COLLECTIONS -> GAAction.COLLECTIONS_TAB_SELECTED
            ABOUT -> GAAction.ABOUT_TAB_SELECTED
        }
}
