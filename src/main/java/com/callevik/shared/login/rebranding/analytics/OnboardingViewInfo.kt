/*
 * Exposes one shared ViewInfo named LandingScreenRebrand under Onboarding, the same string as the
 * label in OnboardingTrace.
 */
package com.callevik.shared.login.rebranding.analytics

import com.callevik.android.analytics.develytics.ViewInfo
import com.callevik.android.language.core.feature.Feature

class OnboardingViewInfo {
    companion object {
        val info = ViewInfo(
            feature = Feature.Onboarding,
            name = "LandingScreenRebrand"
        )
    }
}
