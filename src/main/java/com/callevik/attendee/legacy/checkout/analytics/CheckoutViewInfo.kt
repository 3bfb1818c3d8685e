package com.callevik.attendee.legacy.checkout.analytics

import com.callevik.android.analytics.develytics.ViewInfo
import com.callevik.android.language.core.feature.Feature

class CheckoutViewInfo {
    companion object {
        /**
         * The embedded checkout screen's view.
         */
        val info = ViewInfo(
            feature = Feature.Checkout,
            name = "EmbeddedCheckout"
        )
    }
}
