// PROBE (temporary): stands for com/callevik/attendee/legacy/credits/CreatorCreditsFragment.kt until its part lands
package com.callevik.attendee.legacy.credits

import androidx.fragment.app.Fragment
import com.callevik.shared.utilities.ScreenBuilder

class CreatorCreditsFragment : Fragment() {
    companion object {
        fun screenBuilder(): ScreenBuilder {
            return ScreenBuilder(CreatorCreditsFragment::class.java)
        }
    }
}
