/*
 * Holds one shared view descriptor that tags the legacy reset-password screen under the Onboarding
 * feature for analytics.
 */
package com.callevik.shared.deeplink.analytics

import com.callevik.android.analytics.develytics.ViewInfo
import com.callevik.android.language.core.feature.Feature

internal class ResetPasswordLegacyInfo {
    companion object {
        val info: ViewInfo = ViewInfo(
            feature = Feature.Onboarding,
            name = "ResetPasswordLegacy"
        )
    }
}
