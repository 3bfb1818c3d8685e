/*
 * Wraps Braintree's GooglePayClient for one fragment and turns its callbacks into Kotlin lambdas.
 * init must be called first with a client token, because both clients stay null until then. Before
 * init, requestReadyToPayResult and requestPayment pass a RuntimeException to their error listener
 * instead of throwing, while onActivityResult silently does nothing. requestPayment never reports
 * success; the payment result comes back through the host's activity result, which must be routed
 * into onActivityResult. requireContext and requireActivity throw if the fragment is not attached.
 */
package com.callevik.attendee.checkout.utilities

import android.content.Intent
import androidx.fragment.app.Fragment
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.GooglePayClient
import com.braintreepayments.api.GooglePayOnActivityResultCallback
import com.braintreepayments.api.GooglePayRequest
import com.braintreepayments.api.PaymentMethodNonce
import com.braintreepayments.api.ReadyForGooglePayRequest
import com.callevik.common.logs.ELog
import com.google.android.gms.wallet.TransactionInfo
import com.google.android.gms.wallet.WalletConstants

class BraintreeWrapper(private val fragment: Fragment) {

    private var braintreeClient: BraintreeClient? = null
    private var googlePayClient: GooglePayClient? = null

    fun init(token: String) {
        // Calling init again replaces both clients.
        val client = BraintreeClient(fragment.requireContext(), token).also { braintreeClient = it }
        googlePayClient = GooglePayClient(client)
    }

    fun requestReadyToPayResult(
        isExistingPaymentMethodRequired: Boolean,
        successListener: (isReadyToPay: Boolean) -> Unit,
        errorListener: (Exception) -> Unit,
    ) {
        val googleClient = googlePayClient ?: run {
            errorListener(RuntimeException("Wrapper was not initialized before. Make sure you call init"))
            return
        }

        ReadyForGooglePayRequest().also {
            it.isExistingPaymentMethodRequired = isExistingPaymentMethodRequired
        }.also {
            // The callback carries either an error, which is logged and forwarded, or the
            // readiness boolean.
            googleClient.isReadyToPay(fragment.requireActivity(), it) { _isReadyToPay, error ->
                if (error != null) {
                    ELog.e("Error initializing Google Pay", error)
                    errorListener(error)
                } else {
                    successListener(_isReadyToPay)
                }
            }
        }
    }

    fun requestPayment(
        price: String,
        currency: String,
        merchantName: String,
        errorListener: (Exception) -> Unit
    ) {
        val googleClient = googlePayClient ?: run {
            errorListener(RuntimeException("Wrapper was not initialized before. Make sure you call init"))
            return
        }

        GooglePayRequest().also {

            // The price string from the page, such as "25.00", is marked as the final total.
            val transactionInfo = TransactionInfo.newBuilder()
                .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                .setTotalPrice(price)
                .setCurrencyCode(currency)
                .build()

            it.transactionInfo = transactionInfo
            it.googleMerchantName = merchantName
        }.also {
            // Only launch errors are reported here; a null error means the sheet was shown.
            googleClient.requestPayment(fragment.requireActivity(), it) { error: Exception? ->
                if (error != null) {
                    errorListener(error)
                }
            }
        }
    }

    fun onActivityResult(
        resultCode: Int,
        data: Intent?,
        successListener: (PaymentMethodNonce) -> Unit,
        errorListener: (Exception) -> Unit,
    ) {
        val callback = GooglePayOnActivityResultCallback { nonce, error ->
            nonce?.let { successListener(nonce) }
            error?.let { errorListener(error) }
        }
        // Before init, googlePayClient is null, and neither listener is called.
        googlePayClient?.onActivityResult(resultCode, data, callback)
    }
}
