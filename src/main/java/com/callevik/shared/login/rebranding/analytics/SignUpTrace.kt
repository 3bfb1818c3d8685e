/*
 * Exposes one shared TTI Trace labelled SignUpRebrand under LoginSignup; the companion builds it
 * once and every reader shares that instance.
 */
package com.callevik.shared.login.rebranding.analytics

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.analytics.develytics.TraceType
import com.callevik.android.language.core.feature.Feature

class SignUpTrace {
    companion object {
        val content = Trace(
                    feature = Feature.LoginSignup,
                    label = "SignUpRebrand",
                    traceType = TraceType.TTI
                )
    }
}
