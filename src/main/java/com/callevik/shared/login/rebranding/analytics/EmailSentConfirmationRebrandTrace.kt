/*
 * Exposes one shared TTI Trace labelled EmailSentConfirmationRebrand under LoginSignup; the
 * companion builds it once when the class first loads, so every reader gets that instance.
 */
package com.callevik.shared.login.rebranding.analytics

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.analytics.develytics.TraceType
import com.callevik.android.language.core.feature.Feature

class EmailSentConfirmationRebrandTrace {
    companion object {
        val content = Trace(
                    feature = Feature.LoginSignup,
                    label = "EmailSentConfirmationRebrand",
                    traceType = TraceType.TTI
                )
    }
}
