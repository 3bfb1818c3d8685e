/*
 * Hosts the React Native "SocialGraph" component in a Hilt-injected fragment and offers one
 * factory per flow. Each factory formats a route with query values and hands it to the private
 * screenBuilder, which sets the social graph analytics category and slide-from-right transitions.
 * A close request pops the fragment from the parent back stack.
 */
package com.callevik.attendee.rebranding.socialgraph.ui

import com.callevik.attendee.R
import com.callevik.attendee.react.bridge.ui.ReactNavigationScreenFragment
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ReactNavigationScreenFragment::class)
class SocialGraphReactFragment : Hilt_SocialGraphReactFragment() {
	override val mainComponentName: String
		get() = "SocialGraph"

	companion object {
		fun introduction(
			displayType: String? = null,
		): ScreenBuilder {
			// A null displayType is interpolated as the text null, giving
			// introduction?displayType=null; values go in as raw text with no encoding.
			return screenBuilder("introduction?displayType=$displayType")
		}

		fun onboarding(
			skipToSuggestions: Boolean = false,
			askPermissionsDirectly: Boolean = false,
			displayType: String? = null,
		): ScreenBuilder {
			// With all defaults this gives
			// onboarding?skipToSuggestions=false&askPermissionsDirectly=false&displayType=null.
			return screenBuilder("onboarding?skipToSuggestions=$skipToSuggestions&askPermissionsDirectly=$askPermissionsDirectly&displayType=$displayType")
		}

		fun friends(tab: FriendsTab): ScreenBuilder {
			return screenBuilder("friends?tab=${tab.value}")
		}

		fun loadSuggestions() : ScreenBuilder {
			return screenBuilder("loadSuggestions")
		}

		fun registration() : ScreenBuilder {
			return screenBuilder("registration")
		}

		private fun screenBuilder(route: String) : ScreenBuilder {
			return ScreenBuilder(SocialGraphReactFragment::class.java)
				.setAnalyticsCategory(AnalyticsCategory.SOCIAL_GRAPH)
				.setTransitions(R.anim.slide_in_right, R.anim.slide_out_right)
				.addInitialRoute(route)
		}
	}

	override fun closeRequested() {
		parentFragmentManager.popBackStack()
	}
}
