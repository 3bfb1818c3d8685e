/*
 * Login screen variant that reports itself as the TICKETS_LOGGED_OUT root fragment; unlike the
 * favorites variant, its builder fixes both the analytics category and the follow-on screen.
 */
package com.callevik.attendee.login

import com.callevik.attendee.common.RootFragmentName
import com.callevik.attendee.common.ShowNavigation
import com.callevik.attendee.ticket.TicketsFragment
import com.callevik.common.analytics.GACategory
import com.callevik.shared.login.InnerSplitLoginFragment
import com.callevik.shared.utilities.ScreenBuilder

class SplitLoginTicketsFragment : InnerSplitLoginFragment.SplitLoginFragment(), ShowNavigation {

    override val nameFragment: RootFragmentName
        get() = RootFragmentName.TICKETS_LOGGED_OUT

    companion object {
        fun screenBuilder(): ScreenBuilder {
            // The category is always TICKETS, and "next_screen" holds a one-element list with the
            // tickets screen builder.
            return ScreenBuilder(SplitLoginTicketsFragment::class.java)
                    .setGaCategory(GACategory.TICKETS)
                    .putExtra("next_screen", ArrayList(listOf(TicketsFragment.screenBuilder())))
        }
    }
}
