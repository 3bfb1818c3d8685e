/*
 * Shows the favorites screen as tabs in a view pager, one page per favorites category, and is
 * opened through the companion's screen builder with the starting page stored under FAVORITE_PAGE.
 * createBinding inflates the layout, sets the title and toolbar and binds the pager. Later,
 * onViewCreated connects the tab layout to that pager and listens for tab selection, so the pager
 * is always bound before the tabs are attached.
 */
package com.callevik.attendee.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.common.RootFragmentName
import com.callevik.attendee.common.ShowNavigation
import com.callevik.attendee.databinding.FavoritesFragmentBinding
import com.callevik.attendee.favorites.pages.FavoritesPages
import com.callevik.common.analytics.GACategory
import com.callevik.shared.fragments.CommonViewPagerFragment
import com.callevik.shared.utilities.ScreenBuilder

class FavoritesFragment : CommonViewPagerFragment<FavoritesFragmentBinding, FavoritesPages>(), ShowNavigation {

    companion object {
        fun screenBuilder(page: FavoritesPages): ScreenBuilder =
            ScreenBuilder(FavoritesFragment::class.java)
                .putExtra(FAVORITE_PAGE, page)
                .setGaCategory(GACategory.FAVORITES_NAV)
    }

    override val pageClass: Class<FavoritesPages>
        get() = FavoritesPages::class.java

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FavoritesFragmentBinding {
        val binding = FavoritesFragmentBinding.inflate(inflater, container, false)
        // The title, toolbar and pager setup only run when the fragment has a context; otherwise
        // the inflated binding is returned unconfigured.
        context?.let {
            actionBarTitle = getString(R.string.favorites_title)
            binding.header.setTitle(it.getString(R.string.favorites_title))
            setToolbar(binding.header.binding.toolbar)
            bindViewPager(binding.viewPager)
        }
        return binding
    }

    override val nameFragment = RootFragmentName.FAVORITES

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            // Runs after super.onViewCreated and only when a binding exists, linking the tabs to
            // the pager that createBinding bound.
            attachTabLayoutMediator(it.tabLayout, it.viewPager)
            addOnTabSelectedListener(it.tabLayout)
        }
    }
}
