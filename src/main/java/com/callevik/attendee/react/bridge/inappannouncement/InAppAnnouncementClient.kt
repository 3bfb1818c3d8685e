package com.callevik.attendee.react.bridge.inappannouncement

import android.content.Context
import com.callevik.attendee.rebranding.deeplink.domain.DeeplinkLaunchStatus
import com.callevik.attendee.rebranding.featureflag.domain.IsInAppAnnouncementEnabled
import com.callevik.legacy.common.utilities.SettingsUtils
import com.callevik.legacy.common.utilities.SettingsUtils.BooleanKey.IN_APP_ANNOUNCEMENT_SHOWN

/**
 * InAppAnnouncementClient manages in-app announcement functionality for attendees.
 */
class InAppAnnouncementClient(
    private val context: Context,
    private val setBooleanSharedPreference: (Context, SettingsUtils.BooleanKey, Boolean) -> Unit,
    private val getBooleanSharedPreference: (Context, SettingsUtils.BooleanKey) -> Boolean,
    /**
     * @see [com.callevik.attendee.rebranding.featureflag.domain.IsInAppAnnouncementEnabled]
     */
    private val isInAppAnnouncementEnabled: IsInAppAnnouncementEnabled,
    /**
     * @see DeeplinkLaunchStatus
     */
    private val deeplinkLaunchStatus: DeeplinkLaunchStatus,
) {

    /**
     * Checks if an in-app announcement can be shown to the user.
     * An announcement can be shown if:
     * 1. The announcement feature is enabled via feature flag
     * 2. The announcement has not been shown before
     * 3. The app was not launched by a deeplink
     *
     * @return true if an announcement can be shown, false otherwise.
     */
    fun canShowAnnouncement(): Boolean {
        // Read first so the stored flag decides alongside the feature flag and deeplink state.
        val hasAnnouncementAlreadyBeenShown = getBooleanSharedPreference(
            context,
            IN_APP_ANNOUNCEMENT_SHOWN,
        )

        // The && chain short-circuits: a disabled flag skips the deeplink check, and only all
        // three conditions together yield true.
        val canShow =
            isInAppAnnouncementEnabled() &&
                !hasAnnouncementAlreadyBeenShown &&
                !deeplinkLaunchStatus.isLaunchedByDeeplink()

        return canShow
    }

    /**
     * Marks the in-app announcement as shown in shared preferences.
     * This ensures returning users won't see again the same announcement.
     */
    fun setAnnouncementShown() {
        // Writes true only; nothing here resets the flag, so once set, canShowAnnouncement returns
        // false for good.
        setBooleanSharedPreference(context, IN_APP_ANNOUNCEMENT_SHOWN, true)
    }
}
