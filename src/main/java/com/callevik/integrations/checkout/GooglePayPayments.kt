/*
 * Wraps a Braintree Google Pay client tied to the hosting activity. init must run first because it
 * builds the client from the token. The readiness check, the payment request and the result
 * handling all call that one client, so calling any of them before init throws
 * UninitializedPropertyAccessException. onActivityResult splits Braintree's single result callback
 * into separate success and error listeners.
 */
package com.callevik.integrations.checkout

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.GooglePayClient
import com.braintreepayments.api.GooglePayOnActivityResultCallback
import com.braintreepayments.api.PaymentMethodNonce
import com.callevik.integrations.checkout.model.GooglePayConfiguration
import com.callevik.integrations.checkout.model.Payment
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject
import javax.net.ssl.SSLException

class GooglePayPayments @Inject constructor(@ActivityContext context: Context) {
    /**
     * The cast throws ClassCastException at construction if the injected context is not a
     * FragmentActivity.
     */
    private val activity: FragmentActivity = context as FragmentActivity

    private lateinit var googlePayClient: GooglePayClient

    @Throws(SSLException::class)
    fun init(token: String) {
        googlePayClient = GooglePayClient(BraintreeClient(activity, token))
    }

    fun onReadyToPayReceived(config: GooglePayConfiguration) {
        googlePayClient.isReadyToPay(activity, config.request, config.callback)
    }

    fun pay(payment: Payment) {
        googlePayClient.requestPayment(activity, payment.request)
    }

    fun onActivityResult(
        resultCode: Int,
        data: Intent?,
        successListener: (nonce: PaymentMethodNonce) -> Unit,
        errorListener: (exception: Exception) -> Unit
    ) {
        // The two values are checked independently: a non-null nonce goes to successListener and a
        // non-null error goes to errorListener, so if both are null neither listener runs.
        val callback =
            GooglePayOnActivityResultCallback { paymentMethodNonce: PaymentMethodNonce?, error: Exception? ->
                if (paymentMethodNonce != null) {
                    successListener.invoke(paymentMethodNonce)
                }
                if (error != null) {
                    errorListener.invoke(error)
                }
            }
        googlePayClient.onActivityResult(resultCode, data, callback)
    }
}
