/*
 * Handles the favorites tab for users who are not signed in. If the user is already logged in when
 * the fragment is created, it goes straight to the matching FavoritesFragment page. Otherwise it
 * offers two buttons: one runs a search built from local settings, and one opens the login screen.
 * Both the automatic redirect and the login flow use nextScreen, which turns the requested page
 * into a FavoritesFragment screen builder.
 */
package com.callevik.attendee.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.common.RootFragmentName
import com.callevik.attendee.common.ShowNavigation
import com.callevik.attendee.databinding.FavoritesLoggedOutStateFragmentBinding
import com.callevik.attendee.favorites.pages.FavoritesPages
import com.callevik.attendee.login.SplitLoginLikesFragment
import com.callevik.attendee.search.SearchFragmentFactory
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.utilities.InstanceState
import com.callevik.models.search.SearchParameters
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.AuthUtils
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logGAEvent

/**
 * The same key is used to store the page extra for both favorites fragments and to name the
 * annotated page field.
 */
const val FAVORITE_PAGE = "page"

class FavoritesLoggedOutStateFragment : CommonFragment<FavoritesLoggedOutStateFragmentBinding>(), ShowNavigation {

    companion object {
        fun screenBuilder(page: FavoritesPages): ScreenBuilder =
            ScreenBuilder(FavoritesLoggedOutStateFragment::class.java)
                .setGaCategory(GACategory.FAVORITES)
                .putExtra(FAVORITE_PAGE, page)
    }

    /**
     * The annotation uses the same key that screenBuilder writes the page under.
     */
    @InstanceState(value = FAVORITE_PAGE, required = true)
    var page: FavoritesPages? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            // A logged-in user never needs this screen, so the favorites stack is opened at once
            // from onCreate.
            if (AuthUtils.isLoggedIn(it)) {
                continueToFavoritePage()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FavoritesLoggedOutStateFragmentBinding {
        val binding = FavoritesLoggedOutStateFragmentBinding.inflate(inflater, container, false)
        binding.exploreEvents.setOnClickListener {
            logGAEvent(GAAction.FAVORITES_RUN_SEARCH)
            SearchFragmentFactory.screenBuilder(SearchParameters.fromLocalSettings(requireContext())).openAsMainView(requireContext())
        }
        binding.buttonLogin.setOnClickListener {
            logGAEvent(GAAction.FAVORITES_LOGIN_SCREEN)
            // The login screen receives nextScreen, so after login it can lead on to the favorites
            // page that was requested here.
            SplitLoginLikesFragment.screenBuilder(GACategory.LOGIN, nextScreen).openAsMainView(requireContext())
        }
        return binding
    }

    override val nameFragment = RootFragmentName.FAVORITES_LOGGED_OUT

    private fun continueToFavoritePage() {
        ScreenBuilder.openStack(activity, listOf(nextScreen))
    }

    val nextScreen: ScreenBuilder
        get() = when (page) {
            FavoritesPages.LIKED_EVENTS -> FavoritesFragment.screenBuilder(FavoritesPages.LIKED_EVENTS)
            FavoritesPages.FOLLOWED_ORGANIZERS -> FavoritesFragment.screenBuilder(FavoritesPages.FOLLOWED_ORGANIZERS)
            else -> {
                FavoritesFragment.screenBuilder(FavoritesPages.FOLLOWED_COLLECTIONS)
            }
        }
}
