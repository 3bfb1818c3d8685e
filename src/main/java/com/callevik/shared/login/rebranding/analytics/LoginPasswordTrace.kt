/*
 * Exposes one shared TTI Trace labelled LoginPasswordRebrand under LoginSignup; its label is the
 * same string as the view name in LoginPasswordInfo.
 */
package com.callevik.shared.login.rebranding.analytics

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.analytics.develytics.TraceType
import com.callevik.android.language.core.feature.Feature

class LoginPasswordTrace {
    companion object {
        val content = Trace(
                    feature = Feature.LoginSignup,
                    label = "LoginPasswordRebrand",
                    traceType = TraceType.TTI
                )
    }
}
