package com.callevik.shared.login.analytics

import com.callevik.android.analytics.develytics.ViewInfo
import com.callevik.android.language.core.feature.Feature

/**
 * Contains information about the "Onboarding/Signin screen" for analytics purposes.
 */
public class OnboardingLegacyViewInfo {
    public companion object {
        /**
         * Named "SigninLegacy", not "OnboardingLegacy", so renaming it changes what analytics
         * records.
         */
        public val info: ViewInfo = ViewInfo(Feature.Onboarding, "SigninLegacy")
    }
}
