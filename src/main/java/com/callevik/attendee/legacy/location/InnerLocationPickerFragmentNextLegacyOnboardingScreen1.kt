/*
 * Deferred action that opens the split login screen for onboarding, with the captured next screen
 * as the only entry in its follow-up list, a fade entry transition and the fragment's activity as
 * host.
 */
package com.callevik.attendee.legacy.location

import com.callevik.attendee.R
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.login.InnerSplitLoginFragment
import com.callevik.shared.utilities.ScreenBuilder

private class InnerLocationPickerFragmentNextLegacyOnboardingScreen1(val nextScreen: ScreenBuilder, val fragment: InnerLocationPickerFragment) : Function0<Unit> {
    override fun invoke() {
        // with(fragment) only supplies the activity passed to open.
        with(fragment) {
            InnerSplitLoginFragment.SplitLoginFragment.screenBuilder(
                true,
                listOf(nextScreen),
                AnalyticsCategory.ONBOARDING
            ).setEntryTransition(R.transition.fade).open(activity)
        }
    }
}
