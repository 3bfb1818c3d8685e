/*
 * A login screen for saves that drops every options-menu item the parent adds and, through its
 * builder, names the saves list as the screen to show next.
 */
package com.callevik.attendee.fragments

import android.view.Menu
import android.view.MenuInflater
import com.callevik.shared.fragments.LoginFragment
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder

class SavesLoginFragment : LoginFragment() {

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Clearing after super removes whatever the parent inflated.
        menu.clear()
    }

    companion object {
        @JvmStatic
        fun screenBuilder(category: Analytics.GACategory): ScreenBuilder {
            return ScreenBuilder(SavesLoginFragment::class.java)
                    .setGaCategory(category)
                    .putExtra("next_screen", ArrayList(listOf(SavesFragment.screenBuilder())))
        }
    }
}
