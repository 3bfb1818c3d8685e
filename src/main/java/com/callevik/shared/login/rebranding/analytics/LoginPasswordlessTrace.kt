/*
 * Exposes one shared TTI Trace labelled LoginPasswordlessRebrand under LoginSignup; the companion
 * creates it once, and every reader shares that instance.
 */
package com.callevik.shared.login.rebranding.analytics

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.analytics.develytics.TraceType
import com.callevik.android.language.core.feature.Feature

class LoginPasswordlessTrace {
    companion object {
        val content = Trace(
                    feature = Feature.LoginSignup,
                    label = "LoginPasswordlessRebrand",
                    traceType = TraceType.TTI
                )
    }
}
