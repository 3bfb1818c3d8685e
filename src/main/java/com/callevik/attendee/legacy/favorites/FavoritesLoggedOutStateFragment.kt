/*
 * Shows a logged-out placeholder for a favorites tab and sends the user on to the matching
 * FavoritesFragment page. The page comes in through the "page" extra, and nextScreen turns it into
 * a builder for the favorites screen. Two paths use nextScreen. The login button hands it to the
 * split login screen. The onLogged callback registered in onCreate opens it as a new stack.
 */
package com.callevik.attendee.legacy.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.databinding.FavoritesLoggedOutStateFragmentBinding
import com.callevik.attendee.legacy.common.RootFragmentName
import com.callevik.attendee.legacy.common.ShowNavigation
import com.callevik.attendee.legacy.favorites.pages.FavoritesPages
import com.callevik.attendee.legacy.login.SplitLoginLikesFragment
import com.callevik.auth.Authentication
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logAnalyticsEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(CommonFragment::class)
class FavoritesLoggedOutStateFragment : Hilt_FavoritesLoggedOutStateFragment<FavoritesLoggedOutStateFragmentBinding>(), ShowNavigation {
    override val nameFragment: RootFragmentName
        get() = RootFragmentName.FAVORITES_LOGGED_OUT

    @Inject lateinit var authentication: Authentication

    /**
     * Filled from the "page" extra; although marked required, the field is nullable, and
     * nextScreen handles null.
     */
    @InstanceState(required = true, value = "page") private var page: FavoritesPages? = null

    val nextScreen: ScreenBuilder
        get() = when (page ?: FavoritesPages.FOLLOWED_COLLECTIONS) {
            FavoritesPages.LIKED_EVENTS -> FavoritesFragment.screenBuilder(FavoritesPages.LIKED_EVENTS)
            FavoritesPages.FOLLOWED_ORGANIZERS -> FavoritesFragment.screenBuilder(FavoritesPages.FOLLOWED_ORGANIZERS)
            else -> FavoritesFragment.screenBuilder(FavoritesPages.FOLLOWED_COLLECTIONS)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no context, the method returns before the login callback is registered, so logging
        // in will not open the favorites page.
        context ?: return

        // Hands continueToFavoritePage to authentication's onLogged, so that it opens the chosen
        // tab.
        authentication.onLogged { continueToFavoritePage() }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FavoritesLoggedOutStateFragmentBinding = FavoritesLoggedOutStateFragmentBinding.inflate(inflater, container, false).apply {
        // This button only logs an analytics event here and opens no screen.
        exploreEvents.setOnClickListener {
            logAnalyticsEvent(AnalyticsAction.FAVORITES_RUN_SEARCH)
        }

        buttonLogin.setOnClickListener {
            logAnalyticsEvent(AnalyticsAction.FAVORITES_LOGIN_SCREEN)
            // nextScreen is passed along so that the login flow is given the favorites page to go
            // to next.
            SplitLoginLikesFragment.screenBuilder(AnalyticsCategory.LOGIN, nextScreen).openAsMainView(requireContext())
        }
    }

    private fun continueToFavoritePage() {
        // Opens a one-screen stack built from nextScreen; activity may be null here.
        ScreenBuilder.openStack(activity, listOf(nextScreen))
    }

    companion object {
        /**
         * The "page" extra is the favorites tab to go on to once logged in.
         */
        fun screenBuilder(page: FavoritesPages) = ScreenBuilder(FavoritesLoggedOutStateFragment::class.java)
            .putExtra("page", page)
            .setAnalyticsCategory(AnalyticsCategory.FAVORITES_NAV)
    }
}
