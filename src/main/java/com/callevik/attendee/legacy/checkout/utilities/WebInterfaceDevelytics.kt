/*
 * Analytics events for the checkout web interface, each a ViewModel event tagged with the shared
 * component. Subclasses build the info text; SetupError with "timeout" and false yields
 * "Exception: timeout has paymentMethod:false".
 */
package com.callevik.attendee.legacy.checkout.utilities

import com.callevik.android.analytics.Develytics

sealed class WebInterfaceDevelytics(
    name: String,
    info: String?
) : Develytics.Event.ViewModel(name, component, info) {

    class BadInitialization(
        name: String,
        info: String = "Init called without ignoring the feature flag"
    ) : WebInterfaceDevelytics(name, info)

    class SetupError(
        name: String,
        setupFailure: String,
        hasPaymentMethod: Boolean
    ) : WebInterfaceDevelytics(
        name,
        "Exception: $setupFailure has paymentMethod:$hasPaymentMethod"
    )

    class PaymentError(
        name: String,
        errorMessage: String
    ) : WebInterfaceDevelytics(name, "Payment Exception: $errorMessage")
}
