/*
 * Exposes one shared TTI Trace, tagged with the Onboarding feature and named
 * "ContentResetPasswordRebrand", through its companion object.
 */
package com.callevik.shared.deeplinkrebrand.analytics

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.analytics.develytics.TraceType
import com.callevik.android.language.core.feature.Feature

class ResetPasswordRebrandTrace {
    companion object {
        val content = Trace(Feature.Onboarding, "ContentResetPasswordRebrand", TraceType.TTI)
    }
}
