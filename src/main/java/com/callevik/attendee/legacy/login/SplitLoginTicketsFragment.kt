/*
 * Defines the logged-out tickets screen as a split-login fragment with navigation shown.
 */
package com.callevik.attendee.legacy.login

import com.callevik.attendee.legacy.common.RootFragmentName
import com.callevik.attendee.legacy.common.ShowNavigation
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.login.InnerSplitLoginFragment
import com.callevik.shared.utilities.ScreenBuilder

class SplitLoginTicketsFragment : InnerSplitLoginFragment.SplitLoginFragment(), ShowNavigation {
    override val nameFragment = RootFragmentName.TICKETS_LOGGED_OUT
    companion object {
        /**
         * Targets this fragment, tags the tickets analytics category, and stores the given builder
         * in a one-element ArrayList under "next_screen".
         */
        fun screenBuilder(myTickets: ScreenBuilder): ScreenBuilder {
            return ScreenBuilder(SplitLoginTicketsFragment::class.java)
                .setAnalyticsCategory(AnalyticsCategory.TICKETS)
                .putExtra("next_screen", arrayListOf(myTickets))
        }
    }
}
