// PROBE (temporary): stands for com/callevik/attendee/legacy/favorites/FavoritesLoggedOutStateFragment.kt until its part lands
package com.callevik.attendee.legacy.favorites

import androidx.fragment.app.Fragment
import com.callevik.attendee.legacy.favorites.pages.FavoritesPages
import com.callevik.shared.utilities.ScreenBuilder

class FavoritesLoggedOutStateFragment : Fragment() {
    companion object {
        fun screenBuilder(page: FavoritesPages) = ScreenBuilder(FavoritesLoggedOutStateFragment::class.java)
            .putExtra("page", page)
    }
}
