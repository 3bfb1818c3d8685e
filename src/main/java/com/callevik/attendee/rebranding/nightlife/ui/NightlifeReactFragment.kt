/*
 * Hosts the React component registered as "Nightlife" inside a Hilt-injected fragment and passes
 * it a title prop. It also offers a screen builder that deep links and other callers use to open
 * it.
 */
package com.callevik.attendee.rebranding.nightlife.ui

import android.os.Bundle
import com.callevik.attendee.react.bridge.ui.ReactNavigationScreenFragment
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ReactNavigationScreenFragment::class)
class NightlifeReactFragment : Hilt_NightlifeReactFragment() {

    override val mainComponentName: String = "Nightlife"

    /**
     * This is a getter, so each read creates a new Bundle.
     */
    override val props: Bundle get() {
        return Bundle().apply {
            putString("title", "Nightlife")
        }
    }

    companion object {
        fun screenBuilder(): ScreenBuilder {
            return ScreenBuilder(NightlifeReactFragment::class.java)
                .setAnalyticsCategory(AnalyticsCategory.DEFAULT)
        }
    }
}
