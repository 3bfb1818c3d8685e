/*
 * Exposes one shared ViewInfo named SignUpRebrand under the Onboarding feature, through the
 * companion's info property.
 */
package com.callevik.shared.login.rebranding.analytics

import com.callevik.android.analytics.develytics.ViewInfo
import com.callevik.android.language.core.feature.Feature

class SignUpViewInfo {
    companion object {
        val info = ViewInfo(
            feature = Feature.Onboarding,
            name = "SignUpRebrand"
        )
    }
}
