// PROBE (temporary): stands for com/callevik/attendee/legacy/login/SplitLoginTicketsFragment.kt until its part lands
package com.callevik.attendee.legacy.login

import androidx.fragment.app.Fragment
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.utilities.ScreenBuilder

class SplitLoginTicketsFragment : Fragment() {
    companion object {
        fun screenBuilder(myTickets: ScreenBuilder): ScreenBuilder {
            return ScreenBuilder(SplitLoginTicketsFragment::class.java)
                .setAnalyticsCategory(AnalyticsCategory.TICKETS)
                .putExtra("next_screen", arrayListOf(myTickets))
        }
    }
}
