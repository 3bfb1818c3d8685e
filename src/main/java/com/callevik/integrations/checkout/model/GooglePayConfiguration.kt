/*
 * Pairs a Braintree readiness request with the callback that receives its answer. The secondary
 * constructor builds the request from one flag and wraps two plain listeners into the callback.
 */
package com.callevik.integrations.checkout.model

import com.braintreepayments.api.GooglePayIsReadyToPayCallback
import com.braintreepayments.api.ReadyForGooglePayRequest

class GooglePayConfiguration(
    val request: ReadyForGooglePayRequest,
    val callback: GooglePayIsReadyToPayCallback
) {

    constructor(
        isExistingPaymentMethodRequired: Boolean,
        successListener: (Boolean) -> Unit,
        errorListener: (Exception) -> Unit
    ) : this(
        ReadyForGooglePayRequest().apply { this.isExistingPaymentMethodRequired = isExistingPaymentMethodRequired },
        GooglePayIsReadyToPayCallback { isReadyToPay: Boolean, error: Exception? ->
            error?.run(errorListener)
            // When an error arrives, errorListener runs first and successListener is still called
            // afterwards with the readiness flag.
            successListener(isReadyToPay)
        }
    )
}
