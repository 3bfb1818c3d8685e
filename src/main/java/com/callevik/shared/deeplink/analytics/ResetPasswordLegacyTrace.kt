/*
 * Exposes one shared trace definition that records the reset-password screen as a TTI trace under
 * the LoginSignup feature, using the view's name as its label.
 */
package com.callevik.shared.deeplink.analytics

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.analytics.develytics.TraceType
import com.callevik.android.language.core.feature.Feature

@Suppress("ClassNaming")
internal class ResetPasswordLegacyTrace {

    companion object {
        val content: Trace = Trace(
            label = "ResetPasswordLegacy",
            feature = Feature.LoginSignup,
            traceType = TraceType.TTI
        )
    }
}
