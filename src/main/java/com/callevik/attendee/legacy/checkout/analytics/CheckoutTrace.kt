package com.callevik.attendee.legacy.checkout.analytics

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.analytics.develytics.TraceType
import com.callevik.android.language.core.feature.Feature

class CheckoutTrace {
    companion object {
        /**
         * Time until the checkout page reports it has loaded (its "page_loaded" message).
         */
        val content = Trace(
            feature = Feature.Checkout,
            label = "EmbeddedCheckout",
            traceType = TraceType.TTI
        )
    }
}
