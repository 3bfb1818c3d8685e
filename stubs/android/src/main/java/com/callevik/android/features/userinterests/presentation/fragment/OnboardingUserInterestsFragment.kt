// PROBE (temporary): stands for src/main/java/com/callevik/android/features/userinterests/presentation/fragment/OnboardingUserInterestsFragment.kt until its part lands
package com.callevik.android.features.userinterests.presentation.fragment

import androidx.fragment.app.Fragment
import com.callevik.shared.utilities.ScreenBuilder

class OnboardingUserInterestsFragment : Fragment() {
    companion object {
        fun screenBuilder(onNextPhase: () -> Unit): ScreenBuilder = ScreenBuilder(OnboardingUserInterestsFragment::class.java)
    }
}
