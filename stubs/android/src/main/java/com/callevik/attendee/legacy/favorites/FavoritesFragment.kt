// PROBE (temporary): stands for com/callevik/attendee/legacy/favorites/FavoritesFragment.kt until its part lands
package com.callevik.attendee.legacy.favorites

import androidx.fragment.app.Fragment
import com.callevik.attendee.legacy.favorites.pages.FavoritesPages
import com.callevik.shared.utilities.ScreenBuilder

class FavoritesFragment : Fragment() {
    companion object {
        fun screenBuilder(page: FavoritesPages) = ScreenBuilder(FavoritesFragment::class.java)
            .putExtra("page", page)
    }
}
