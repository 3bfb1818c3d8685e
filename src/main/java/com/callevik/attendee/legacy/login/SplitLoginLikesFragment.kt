/*
 * Split login screen for the favorites tab when the user is logged out. It reports
 * FAVORITES_LOGGED_OUT as its root name and builds its own launch ScreenBuilder.
 */
package com.callevik.attendee.legacy.login

import com.callevik.attendee.legacy.common.RootFragmentName
import com.callevik.attendee.legacy.common.ShowNavigation
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.login.InnerSplitLoginFragment
import com.callevik.shared.utilities.ScreenBuilder

class SplitLoginLikesFragment : InnerSplitLoginFragment.SplitLoginFragment(), ShowNavigation {
    override val nameFragment: RootFragmentName
        get() = RootFragmentName.FAVORITES_LOGGED_OUT

    companion object {

        /**
         * Wraps nextScreen in a one-element list under the "next_screen" extra, alongside the
         * analytics category.
         */
        fun screenBuilder(category: AnalyticsCategory, nextScreen: ScreenBuilder): ScreenBuilder {
            return ScreenBuilder(SplitLoginLikesFragment::class.java)
                    .setAnalyticsCategory(category)
                    .putExtra("next_screen", arrayListOf(nextScreen))
        }
    }
}
