/*
 * Hosts the React Native "Profile" component in a Hilt-injected fragment; screenBuilder opens it
 * with no initial route or extras under the profile analytics category, and a close request pops
 * it from the parent back stack.
 */
package com.callevik.attendee.rebranding.profile.ui

import com.callevik.attendee.react.bridge.ui.ReactNavigationScreenFragment
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ReactNavigationScreenFragment::class)
class ProfileReactFragment : Hilt_ProfileReactFragment() {
	override val mainComponentName: String
		get() = "Profile"

	companion object {
		fun screenBuilder(): ScreenBuilder {
			return ScreenBuilder(ProfileReactFragment::class.java)
				.setAnalyticsCategory(AnalyticsCategory.PROFILE)
		}
	}

	override fun closeRequested() {
		parentFragmentManager.popBackStack()
	}
}
