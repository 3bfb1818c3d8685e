/*
 * Builds a deep link action that opens the same debug fragment as OpenDeveloperSettings, not
 * FeatureFlagsFragment; the screen builder is created only when the returned navigation runs with
 * a context.
 */
package com.callevik.attendee.foundation.deeplink.action.profile

import javax.inject.Inject

import androidx.annotation.VisibleForTesting
import com.callevik.attendee.legacy.setting.InnerAttendeeDebugFragment
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.utilities.ScreenBuilder

class OpenLegacyFeatureFlags @Inject constructor() {

    /**
     * Parameters:
     * - none
     */
    operator fun invoke(): DeepLinkAction {
        return DeepLinkAction.CustomNavigation { context ->
            screenBuilder().open(context)
        }
    }

    @VisibleForTesting
    internal fun screenBuilder(): ScreenBuilder {
        return InnerAttendeeDebugFragment.AttendeeDebugFragment.screenBuilder()
    }
}
