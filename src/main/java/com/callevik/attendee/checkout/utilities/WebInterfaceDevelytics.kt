/*
 * Sealed set of checkout web interface analytics events, each passing a name and a formatted info
 * string, plus the shared component, up to Develytics.Event.ViewModel.
 */
package com.callevik.attendee.checkout.utilities

import com.callevik.android.analytics.Develytics

sealed class WebInterfaceDevelytics(
    name: String, info: String
) : Develytics.Event.ViewModel(name, component, info) {

    class BadInitialization(
        name: String,
        info: String = "Init called without ignoring the feature flag"
    ) : WebInterfaceDevelytics(name, info)

    /**
     * Info reads, for example, "Exception: timeout has paymentMethod:true" for setupFailure
     * "timeout" with a payment method.
     */
    class SetupError(
        name: String,
        setupFailure: String,
        hasPaymentMethod: Boolean
    ) : WebInterfaceDevelytics(name, "Exception: $setupFailure has paymentMethod:$hasPaymentMethod")

    class PaymentError(
        name: String,
        errorMessage: String
    ) : WebInterfaceDevelytics(name, "Payment Exception: $errorMessage")
}
