/*
 * Builds the ScreenBuilder that opens the shared split login fragment as an onboarding step. It
 * carries the screens to show afterwards, whether skip is offered and whether skip moves on to the
 * next screen. It also flags the start as coming from startup and sets onboarding analytics and a
 * fade entry.
 */
package com.callevik.attendee.legacy.login

import com.callevik.attendee.R
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.login.InnerSplitLoginFragment
import com.callevik.shared.utilities.ScreenBuilder

class SplitLoginOnboardingFragment : InnerSplitLoginFragment.SplitLoginFragment() {
    companion object {
        fun screenBuilder(
            nextScreen: List<ScreenBuilder>,
            showSkip: Boolean = true,
            skipNavigatesToNextScreen: Boolean = false
        ): ScreenBuilder = ScreenBuilder(SplitLoginOnboardingFragment::class.java)
            .putExtra("show_skip", showSkip)
            .putExtra("next_screen", ArrayList(nextScreen))
            .putExtra("skip_to_next_screen", skipNavigatesToNextScreen)
            .putExtra("onboarding_from_startup", true)
            .setAnalyticsCategory(AnalyticsCategory.ONBOARDING)
            .setEntryTransition(R.transition.fade)
    }
}
