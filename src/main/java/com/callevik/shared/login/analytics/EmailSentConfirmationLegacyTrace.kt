/*
 * Exposes one TTI Trace for the EmailSentConfirmationLegacy screen, filed under
 * Feature.LoginSignup rather than the Onboarding feature its ViewInfo uses.
 */
package com.callevik.shared.login.analytics

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.analytics.develytics.TraceType
import com.callevik.android.language.core.feature.Feature

public class EmailSentConfirmationLegacyTrace {
    public companion object {
        public val content: Trace = Trace(Feature.LoginSignup, "EmailSentConfirmationLegacy", TraceType.TTI)
    }
}
