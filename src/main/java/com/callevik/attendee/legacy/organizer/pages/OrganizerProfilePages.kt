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
        override fun getTitle(): String {
            // Titles are read from the application context, so they follow the app-wide locale
            // rather than any single activity.
            return SharedApplication.context.getString(R.string.favorites_event_title)
        }

        override fun getFragment(): Fragment {
            // A new fragment is built on every call, carrying whatever organizerId holds at that
            // moment.
            return OrganizerEventsFragment.screenBuilder(organizerId).createFragment()
        }

        override fun getGoogleAnalyticsAction(): AnalyticsAction {
            return AnalyticsAction.EVENTS_TAB_SELECTED
        }

    },
    COLLECTIONS {
        override fun getTitle(): String {
            return SharedApplication.context.getString(R.string.favorites_collection_title)
        }

        override fun getFragment(): Fragment {
            return OrganizerCollectionsFragment.screenBuilder(organizerId).createFragment()
        }

        override fun getGoogleAnalyticsAction(): AnalyticsAction {
            return AnalyticsAction.COLLECTIONS_TAB_SELECTED
        }
    },
    ABOUT {
        override fun getTitle(): String {
            return SharedApplication.context.getString(R.string.about)
        }

        override fun getFragment(): Fragment {
            return OrganizerAboutFragment.screenBuilder(organizerId).createFragment()
        }

        override fun getGoogleAnalyticsAction(): AnalyticsAction {
            return AnalyticsAction.ABOUT_TAB_SELECTED
        }
    };

    /**
     * Every tab is always offered; none is hidden per organizer.
     */
    override val isAvailable: Boolean = true

    companion object {
        /**
         * Shared by all tabs and read whenever a tab's fragment is built, so it has to be set
         * before any getFragment call; reading it unset throws.
         */
        lateinit var organizerId: String
    }
}
