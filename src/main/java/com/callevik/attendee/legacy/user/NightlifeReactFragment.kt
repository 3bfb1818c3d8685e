/*
 * A Hilt-injected fragment that names the "Nightlife" main component and offers a static
 * ScreenBuilder for opening it with the default analytics category.
 */
package com.callevik.attendee.legacy.user

import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NightlifeReactFragment : Hilt_NightlifeReactFragment() {
    override val mainComponentName: String = "Nightlife"

    companion object {
        const val OVERLAY_PERMISSION_REQ_CODE = 1

        /**
         * JvmStatic lets Java callers write NightlifeReactFragment.screenBuilder() without going
         * through Companion.
         */
        @JvmStatic
        fun screenBuilder(): ScreenBuilder {
            return ScreenBuilder(NightlifeReactFragment::class.java)
                .setAnalyticsCategory(AnalyticsCategory.DEFAULT)
        }
    }
}
