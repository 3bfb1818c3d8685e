/*
 * Shows the component named "Guides" through BaseReactFragment. screenBuilder stores an optional
 * guideId as an extra, and the props getter reads it back from the arguments into the component's
 * props. A close request pops the parent back stack.
 */
package com.callevik.attendee.rebranding.guides.ui

import android.os.Bundle
import com.callevik.attendee.R
import com.callevik.attendee.react.bridge.ui.BaseReactFragment
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseReactFragment::class)
class GuidesReactFragment : Hilt_GuidesReactFragment() {

    override val mainComponentName: String = "Guides"

    override val props: Bundle
        get() = super.props.apply {
            // This runs on every props access. If the argument is absent, null is put under
            // "guideId".
            putString("guideId", arguments?.getString("guideId"))
        }

    override fun closeRequested() {
        parentFragmentManager.popBackStack()
    }

    companion object {

        fun screenBuilder(guideId: String? = null): ScreenBuilder =
            ScreenBuilder(GuidesReactFragment::class.java)
                .setAnalyticsCategory(AnalyticsCategory.GUIDES)
                .setTransitions(R.anim.slide_in_right, R.anim.slide_out_right)
                .putExtra("guideId", guideId)
    }
}
