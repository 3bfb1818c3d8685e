/*
 * Exposes one TTI Trace named EmailVerificationLegacy under Feature.LoginSignup, shared by every
 * caller through the companion object.
 */
package com.callevik.shared.login.analytics

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.analytics.develytics.TraceType
import com.callevik.android.language.core.feature.Feature

public class EmailVerificationLegacyTrace {
    public companion object {
        public val content: Trace = Trace(Feature.LoginSignup, "EmailVerificationLegacy", TraceType.TTI)
    }
}
