/*
 * Hosts the favorites tabs in a view pager whose pages come from FavoritesPages, with the
 * navigation bar hidden. createBinding sets the title and toolbar and binds the pager.
 * onViewCreated then attaches the tab layout mediator and the tab-selected listener to that same
 * pager. Other screens open this fragment through the companion screenBuilder, passing the page
 * they want.
 */
package com.callevik.attendee.legacy.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.databinding.FavoritesFragmentBinding
import com.callevik.attendee.legacy.common.RootFragmentName
import com.callevik.attendee.legacy.common.ShowNavigation
import com.callevik.attendee.legacy.favorites.pages.FavoritesPages
import com.callevik.attendee.rebranding.featureflag.domain.IsRebrandingEnabled
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.fragments.CommonViewPagerFragment
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(CommonViewPagerFragment::class)
class FavoritesFragment : Hilt_FavoritesFragment<FavoritesFragmentBinding, FavoritesPages>(), ShowNavigation {
    override val nameFragment: RootFragmentName
        get() = RootFragmentName.FAVORITES
    override val showNavigationBar: Boolean
        get() = false
    override val pageClass: Class<FavoritesPages>
        get() = FavoritesPages::class.java

    @Inject
    lateinit var isRebrandingEnabled: IsRebrandingEnabled

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FavoritesFragmentBinding =
        FavoritesFragmentBinding.inflate(inflater, container, false).apply {
            // The binding is always returned, but without a context the title, the toolbar and the
            // pager binding are all skipped.
            context?.let { context ->
                setActionBarTitle(getString(R.string.favorites_title))
                // The same string goes to both the action bar title and the header view.
                header.title = context.getString(R.string.favorites_title)
                setToolbar(header.binding.toolbar)

                bindViewPager(viewPager)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is nullable, so when it is absent no tabs are wired to the pager.
        binding?.let { binding ->
            attachTabLayoutMediator(binding.tabLayout, binding.viewPager)
            addOnTabSelectedListener(binding.tabLayout)
        }
    }
    companion object {
        /**
         * The page is stored under the "page" key, the same key FavoritesLoggedOutStateFragment
         * reads into its page field.
         */
        fun screenBuilder(page: FavoritesPages) = ScreenBuilder(FavoritesFragment::class.java)
            .putExtra("page", page)
            .setAnalyticsCategory(AnalyticsCategory.FAVORITES_NAV)
    }
}
