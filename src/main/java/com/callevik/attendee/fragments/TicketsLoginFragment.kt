/*
 * Provides the tickets area's login screen, which reuses LoginFragment, shows no menu items and
 * hands TicketsFragment's builder on under the "next_screen" extra.
 */
package com.callevik.attendee.fragments

import android.view.Menu
import android.view.MenuInflater
import com.callevik.shared.fragments.LoginFragment
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder

class TicketsLoginFragment : LoginFragment() {
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing after super removes any items the parent added.
        menu.clear()
    }

    companion object {
        @JvmStatic
        fun screenBuilder(): ScreenBuilder {
            return ScreenBuilder(TicketsLoginFragment::class.java)
                    .setGaCategory(Analytics.GACategory.TICKETS)
                    .putExtra("next_screen", arrayListOf(TicketsFragment.screenBuilder()));
        }
    }
}
