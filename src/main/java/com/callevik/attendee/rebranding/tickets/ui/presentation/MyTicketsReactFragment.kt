/*
 * A fragment that shows the "MyTickets" main component through ReactScreenFragment. Build it with
 * newInstance so that its analytics category argument is set.
 */
package com.callevik.attendee.rebranding.tickets.ui.presentation

import androidx.core.os.bundleOf
import com.callevik.attendee.react.bridge.ui.ReactScreenFragment
import com.callevik.legacy.common.analytics.AnalyticsCategory

class MyTicketsReactFragment : ReactScreenFragment() {

    companion object {
        fun newInstance(): MyTicketsReactFragment {
            return MyTicketsReactFragment().apply {
                // The key is a literal string, so any code that reads the category back must use
                // the same text.
                arguments = bundleOf("ANALYTICS_CATEGORY_KEY" to AnalyticsCategory.DEFAULT)
            }
        }
    }

    override val mainComponentName: String = "MyTickets"

}
