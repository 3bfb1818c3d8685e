/*
 * Hosts the React Native "Changes" component and builds screens that open it at a given route.
 */
package com.callevik.attendee.rebranding.order.changes

import com.callevik.attendee.react.bridge.ui.ReactNavigationScreenFragment
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.utilities.ScreenBuilder

class OrderChangesFragment : ReactNavigationScreenFragment() {
	override val mainComponentName: String
		get() = "Changes"

	companion object {
		/**
		 * The id argument becomes the initial route, so callers pass a full route string such as
		 * the one OrderChangesParams returns.
		 */
		fun screenBuilder(id: String): ScreenBuilder {
			return ScreenBuilder(OrderChangesFragment::class.java).addInitialRoute(id)
					.setAnalyticsCategory(AnalyticsCategory.TICKETS)
		}
	}
}
