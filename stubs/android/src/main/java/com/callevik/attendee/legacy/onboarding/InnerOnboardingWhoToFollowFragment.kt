// PROBE (temporary): stands for src/main/java/com/callevik/attendee/legacy/onboarding/InnerOnboardingWhoToFollowFragment.kt until its part lands
package com.callevik.attendee.legacy.onboarding

import androidx.fragment.app.Fragment
import com.callevik.shared.utilities.ScreenBuilder

abstract class InnerOnboardingWhoToFollowFragment : Fragment() {
    class OnboardingWhoToFollowFragment : Fragment() {
        companion object {
            fun screenBuilder(): ScreenBuilder = ScreenBuilder(OnboardingWhoToFollowFragment::class.java)
        }
    }
}
