/*
 * Exposes one shared ViewInfo named LoginPasswordlessRebrand under the Onboarding feature, read
 * through the companion's info property.
 */
package com.callevik.shared.login.rebranding.analytics

import com.callevik.android.analytics.develytics.ViewInfo
import com.callevik.android.language.core.feature.Feature

class LoginPasswordlessInfo {
    companion object {
        val info = ViewInfo(
            feature = Feature.Onboarding,
            name = "LoginPasswordlessRebrand"
        )
    }
}
