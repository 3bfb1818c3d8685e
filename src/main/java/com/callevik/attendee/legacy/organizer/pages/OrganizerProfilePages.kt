/*
 * Defines the three tabs of an organizer profile pager. Each tab supplies a localized title from
 * the application context, a fragment for the organizer in the companion's organizerId, and the
 * analytics action sent when the tab is selected. organizerId has to be assigned before any
 * fragment getter runs.
 */
package com.callevik.attendee.legacy.organizer.pages

import androidx.fragment.app.Fragment
import com.callevik.attendee.R
import com.callevik.attendee.legacy.organizer.pages.InnerOrganizerAboutFragment.OrganizerAboutFragment
import com.callevik.attendee.legacy.organizer.pages.InnerOrganizerCollectionsFragment.OrganizerCollectionsFragment
import com.callevik.attendee.legacy.organizer.pages.InnerOrganizerEventsFragment.OrganizerEventsFragment
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.shared.activities.SharedApplication
import com.callevik.shared.ui.ViewPagerPage

enum class OrganizerProfilePages : ViewPagerPage {
    EVENTS {
        override val title: String get() {
            return SharedApplication.context.getString(R.string.favorites_event_title)
        }

        override val fragment: Fragment get() {
            // Each access builds a new fragment and reads organizerId at that moment, so it throws
            // if the id is still unset.
            return OrganizerEventsFragment.screenBuilder(organizerId).createFragment()
        }

        override val googleAnalyticsAction: AnalyticsAction get() {
            return AnalyticsAction.EVENTS_TAB_SELECTED
        }

    },
    COLLECTIONS {
        override val title: String get() {
            return SharedApplication.context.getString(R.string.favorites_collection_title)
        }

        override val fragment: Fragment get() {
            return OrganizerCollectionsFragment.screenBuilder(organizerId).createFragment()
        }

        override val googleAnalyticsAction: AnalyticsAction get() {
            return AnalyticsAction.COLLECTIONS_TAB_SELECTED
        }
    },
    ABOUT {
        override val title: String get() {
            return SharedApplication.context.getString(R.string.about)
        }

        override val fragment: Fragment get() {
            return OrganizerAboutFragment.screenBuilder(organizerId).createFragment()
        }

        override val googleAnalyticsAction: AnalyticsAction get() {
            return AnalyticsAction.ABOUT_TAB_SELECTED
        }
    };

    /**
     * All three tabs report themselves available.
     */
    override val isAvailable: Boolean = true

    companion object {
        /**
         * A single value shared by all constants; assigning it changes which organizer every later
         * fragment getter builds for.
         */
        lateinit var organizerId: String
    }
}
