/*
 * Gates the startup onboarding and login screens so that one instance gives at most one positive
 * answer. Both checks share the firstCheck flag, and both return false whenever an in-app
 * announcement can be shown.
 */
package com.callevik.attendee.rebranding.onboarding.domain

import com.callevik.attendee.react.bridge.inappannouncement.InAppAnnouncementClient
import com.callevik.attendee.rebranding.deeplink.domain.DeeplinkLaunchStatus
import com.callevik.attendee.rebranding.featureflag.domain.IsInAppAnnouncementEnabled
import com.callevik.auth.Authentication
import com.callevik.legacy.common.utilities.SettingsUtils
import com.callevik.shared.activities.SharedApplication

class StartupChecker(
    private val authentication: Authentication,
    private val _shouldShowOnboarding: ShouldShowOnboarding,
    isInAppAnnouncementEnabled: IsInAppAnnouncementEnabled,
    deeplinkLaunchStatus: DeeplinkLaunchStatus
) {
    // Only the first check can report true; any later check returns false
    private var firstCheck = true
    private val inAppAnnouncementClient = InAppAnnouncementClient(
        SharedApplication.context,
        SettingsUtils.Companion::setBoolean,
        SettingsUtils.Companion::getBoolean,
        isInAppAnnouncementEnabled,
        deeplinkLaunchStatus
    )
    /**
     * Evaluated once at construction, so later changes to announcement eligibility do not affect
     * this instance.
     */
    private val canShowAnnouncement: Boolean = inAppAnnouncementClient.canShowAnnouncement()

    fun shouldShowLoginWithOnboarding(): Boolean {
        val result = firstCheck && authentication.notLogged && !canShowAnnouncement
        // The flag is cleared even when the result is false. Calling either method first therefore
        // makes the other one return false too.
        firstCheck = false
        return result
    }

    fun shouldShowOnboarding(): Boolean {
        val result = firstCheck && _shouldShowOnboarding() && !canShowAnnouncement
        firstCheck = false
        return result
    }
}
