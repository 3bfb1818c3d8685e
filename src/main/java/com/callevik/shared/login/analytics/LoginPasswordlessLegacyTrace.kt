/*
 * Exposes one TTI Trace named LoginPasswordlessLegacy under Feature.LoginSignup, built once in the
 * companion and shared by all callers.
 */
package com.callevik.shared.login.analytics

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.analytics.develytics.TraceType
import com.callevik.android.language.core.feature.Feature

public class LoginPasswordlessLegacyTrace {
    public companion object {
        public val content: Trace = Trace(Feature.LoginSignup, "LoginPasswordlessLegacy", TraceType.TTI)
    }
}
