package com.callevik.shared.login.rebranding.analytics

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.analytics.develytics.TraceType
import com.callevik.android.language.core.feature.Feature

class SignUpTrace {
    companion object {
        /**
         * Time-to-interactive trace for sign-up, same identifier as SignUpViewInfo, feature
         * LoginSignup.
         */
        val Content = Trace(
                    feature = Feature.LoginSignup,
                    identifier = "SignUpRebrand",
                    traceType = TraceType.TTI
                )
    }
}
