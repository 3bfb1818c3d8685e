/*
 * Shown in place of the tickets list when no user is signed in, with two entry points. The login
 * button opens the tickets login flow and the find-events title opens search. Each one logs an
 * analytics action before it navigates.
 */
package com.callevik.attendee.legacy.ticket

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.android.features.search.presentation.fragment.SearchFragment
import com.callevik.attendee.databinding.TicketsLoggedOutStateFragmentBinding
import com.callevik.attendee.legacy.common.RootFragmentName
import com.callevik.attendee.legacy.common.ShowNavigation
import com.callevik.attendee.legacy.login.SplitLoginTicketsScreenBuilder
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.logAnalyticsEvent
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(CommonFragment::class)
class TicketsLoggedOutStateFragment : Hilt_TicketsLoggedOutStateFragment<TicketsLoggedOutStateFragmentBinding>(), ShowNavigation {

    @Inject
    lateinit var openSplitLoginTickets: SplitLoginTicketsScreenBuilder

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TicketsLoggedOutStateFragmentBinding {
        val binding = TicketsLoggedOutStateFragmentBinding.inflate(inflater, container, false)

        // Logs first, then opens the login screen as the main view.
        binding.loginButton.setOnClickListener {
            logAnalyticsEvent(AnalyticsAction.TICKETS_LOGIN_SCREEN)
            openSplitLoginTickets.get().openAsMainView(requireContext())
        }

        binding.findEventsTitle.setOnClickListener {
            logAnalyticsEvent(AnalyticsAction.TICKETS_RUN_SEARCH)
            // Opens search without focusing the search bar and without marking it as coming from a
            // deep link.
            SearchFragment.screenBuilder(
                startOnSearchBar = false,
                fromDeepLink = false
            ).openAsMainView(requireContext())
        }

        return binding
    }

    /**
     * Reports a separate root name from the signed-in tickets screen.
     */
    override val nameFragment: RootFragmentName
        get() = RootFragmentName.TICKETS_LOGGED_OUT

    companion object {
        /**
         * Uses the same analytics category as TicketsFragment.
         */
        fun screenBuilder(): ScreenBuilder {
            return ScreenBuilder(TicketsLoggedOutStateFragment::class.java)
                .setAnalyticsCategory(AnalyticsCategory.TICKETS)
        }
    }
}
