/*
 * Exposes one shared TTI Trace named "SetPasswordRebrand", tagged with LoginSignup rather than the
 * Onboarding feature that the reset-password trace uses.
 */
package com.callevik.shared.deeplinkrebrand.analytics

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.analytics.develytics.TraceType
import com.callevik.android.language.core.feature.Feature

class SetPasswordRebrandTrace {
    companion object {
        val content = Trace(Feature.LoginSignup, "SetPasswordRebrand", TraceType.TTI)
    }
}
