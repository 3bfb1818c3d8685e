/*
 * Exposes one Trace named OnboardingLegacy, grouped under Feature.LoginSignup, which the companion
 * creates once so every caller reuses the same instance.
 */
package com.callevik.shared.login.analytics

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.analytics.develytics.TraceType
import com.callevik.android.language.core.feature.Feature

/**
 * Time-to-interactive trace for the Onboarding/Signin screen.
 */
public class OnboardingLegacyTrace {
    public companion object {
        public val content: Trace = Trace(Feature.LoginSignup, "OnboardingLegacy", TraceType.TTI)
    }
}
