/*
 * Builds the deep link action for developer settings: invoke returns a custom navigation whose
 * lambda, run later with a context, creates the debug fragment's screen builder and opens it.
 */
package com.callevik.attendee.foundation.deeplink.action.profile

import javax.inject.Inject

import androidx.annotation.VisibleForTesting
import com.callevik.attendee.legacy.setting.InnerAttendeeDebugFragment
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.utilities.ScreenBuilder

class OpenDeveloperSettings @Inject constructor() {

    operator fun invoke(): DeepLinkAction {
        return DeepLinkAction.CustomNavigation { context ->
            createScreenBuilder().open(context)
        }
    }

    @VisibleForTesting
    fun createScreenBuilder(): ScreenBuilder {
        // OpenLegacyFeatureFlags opens this same debug screen.
        return InnerAttendeeDebugFragment.AttendeeDebugFragment.screenBuilder()
    }
}
