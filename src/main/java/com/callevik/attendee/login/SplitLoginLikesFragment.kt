/*
 * Login screen variant that reports itself as the FAVORITES_LOGGED_OUT root fragment and is built
 * through its companion, with an analytics category the caller chooses.
 */
package com.callevik.attendee.login

import com.callevik.attendee.common.RootFragmentName
import com.callevik.attendee.common.ShowNavigation
import com.callevik.common.analytics.GACategory
import com.callevik.shared.login.InnerSplitLoginFragment
import com.callevik.shared.utilities.ScreenBuilder

class SplitLoginLikesFragment : InnerSplitLoginFragment.SplitLoginFragment(), ShowNavigation {

    override val nameFragment: RootFragmentName
        get() = RootFragmentName.FAVORITES_LOGGED_OUT

    companion object {
        /**
         * Wraps nextScreen in a one-element list and stores it under the "next_screen" extra as
         * the follow-on screen.
         */
        fun screenBuilder(category: GACategory, nextScreen: ScreenBuilder): ScreenBuilder {
            return ScreenBuilder(SplitLoginLikesFragment::class.java)
                    .setGaCategory(category)
                    .putExtra("next_screen", arrayListOf(nextScreen))
        }
    }
}
