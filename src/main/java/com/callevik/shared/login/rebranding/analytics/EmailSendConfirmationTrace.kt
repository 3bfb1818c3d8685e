/*
 * Holds one TTI trace for the LoginSignup feature, created once and shared through the companion
 * object.
 */
package com.callevik.shared.login.rebranding.analytics

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.analytics.develytics.TraceType
import com.callevik.android.language.core.feature.Feature

class EmailSendConfirmationTrace {
    companion object {
        val content = Trace(Feature.LoginSignup, "ContentEmailSentConfirmationRebrand", TraceType.TTI)
    }
}
