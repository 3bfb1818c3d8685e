/*
 * Builds a deep-link action whose custom navigation opens the Nightlife React screen, through its
 * screen builder, in whatever context the action receives.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions

import javax.inject.Inject

import com.callevik.attendee.rebranding.nightlife.ui.NightlifeReactFragment
import com.callevik.shared.activities.DeepLinkAction

class OpenNightlife @Inject constructor() {
    fun invoke(): DeepLinkAction {
        return DeepLinkAction.CustomNavigation{ context ->
            NightlifeReactFragment.screenBuilder().open(context)
        }
    }
}
