/*
 * Exposes one shared TTI Trace labelled EmailVerificationRebrand under LoginSignup, while the
 * matching ViewInfo sits under Onboarding; the companion builds it once.
 */
package com.callevik.shared.login.rebranding.analytics

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.analytics.develytics.TraceType
import com.callevik.android.language.core.feature.Feature

class EmailVerificationTrace {
    companion object {
        val content = Trace(
                    feature = Feature.LoginSignup,
                    label = "EmailVerificationRebrand",
                    traceType = TraceType.TTI
                )
    }
}
