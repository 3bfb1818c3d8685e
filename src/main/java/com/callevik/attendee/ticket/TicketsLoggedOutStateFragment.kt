/*
 * Shows the tickets tab to a signed-out user, with a login button and a find-events title that
 * each log an analytics action and then open another screen as the main view. Other code opens
 * this fragment through the builder in the companion, which tags it with the tickets analytics
 * category.
 */
package com.callevik.attendee.ticket

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.common.RootFragmentName
import com.callevik.attendee.common.ShowNavigation
import com.callevik.attendee.databinding.TicketsLoggedOutStateFragmentBinding
import com.callevik.attendee.login.SplitLoginTicketsFragment
import com.callevik.attendee.search.SearchFragmentFactory
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.models.search.SearchParameters
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logGAEvent

class TicketsLoggedOutStateFragment : CommonFragment<TicketsLoggedOutStateFragmentBinding>(), ShowNavigation {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TicketsLoggedOutStateFragmentBinding {
        // Inflated with attachToParent false, so the caller adds the view to the container.
        return TicketsLoggedOutStateFragmentBinding.inflate(inflater, container, false).apply {
            loginButton.setOnClickListener {
                logGAEvent(GAAction.TICKETS_LOGIN_SCREEN)
                SplitLoginTicketsFragment.screenBuilder().openAsMainView(requireContext())
            }
            findEventsTitle.setOnClickListener {
                logGAEvent(GAAction.TICKETS_RUN_SEARCH)
                // Search parameters are read from local settings at click time, so the search uses
                // whatever settings are current then.
                SearchFragmentFactory.screenBuilder(SearchParameters.fromLocalSettings(requireContext())).openAsMainView(requireContext())
            }
        }
    }

    override fun getNameFragment() = RootFragmentName.TICKETS_LOGGED_OUT

    companion object {
        fun screenBuilder(): ScreenBuilder {
            return ScreenBuilder(TicketsLoggedOutStateFragment::class.java)
                .setGaCategory(GACategory.TICKETS)
        }
    }
}
