/*
 * Exposes one shared TTI Trace under LoginSignup whose label is LandingScreenRebrand, not a string
 * built from the class name.
 */
package com.callevik.shared.login.rebranding.analytics

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.analytics.develytics.TraceType
import com.callevik.android.language.core.feature.Feature

class OnboardingTrace {
    companion object {
        val content = Trace(
            feature = Feature.LoginSignup,
            label = "LandingScreenRebrand",
            traceType = TraceType.TTI
        )
    }
}
