/*
 * Reuses the shared login screen during onboarding, with an empty options menu. Its builder adds a
 * show_skip flag and a next_screen list holding the follow screen's builder.
 */
package com.callevik.attendee.fragments

import android.view.Menu
import android.view.MenuInflater
import com.callevik.shared.fragments.LoginFragment
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder

class OnboardingLoginFragment : LoginFragment() {

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Runs after super, so every item the base login fragment inflated is removed.
        menu.clear()
    }

    companion object {
        @JvmStatic
        fun screenBuilder(): ScreenBuilder {
            return ScreenBuilder(OnboardingLoginFragment::class.java).setGaCategory(Analytics.GACategory.ONBOARDING).putExtra("show_skip", true)
                .putExtra("next_screen", arrayListOf(OnboardingFollowFragment.screenBuilder()))
        }
    }
}
