/*
 * Hosts the React Native "SavedEvents" component in a Hilt-injected fragment, opened through
 * screenBuilder with only the saved events analytics category set and no route or extras.
 */
package com.callevik.attendee.rebranding.savedevents.ui

import com.callevik.attendee.react.bridge.ui.ReactNavigationScreenFragment
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ReactNavigationScreenFragment::class)
class SavedEventsFragment : Hilt_SavedEventsFragment() {
	override val mainComponentName: String
		get() = "SavedEvents"

	companion object {
		fun screenBuilder(): ScreenBuilder {
			return ScreenBuilder(SavedEventsFragment::class.java)
				.setAnalyticsCategory(AnalyticsCategory.SAVED_EVENTS)
		}
	}
}
