/*
 * Runs the Google Pay checkout through Braintree for one fragment. init must be called first: it
 * builds a BraintreeClient from the token and the fragment's context, then a GooglePayClient on
 * top of it, and stores both as shared state. The readiness check and the payment request report
 * an error instead of throwing if init was skipped. The payment request only opens the Google Pay
 * sheet; the nonce comes back later through onActivityResult, which the host must forward.
 */
package com.callevik.attendee.legacy.checkout.utilities

import android.content.Intent

import androidx.fragment.app.Fragment

import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.GooglePayClient
import com.braintreepayments.api.GooglePayOnActivityResultCallback
import com.braintreepayments.api.GooglePayRequest
import com.braintreepayments.api.PaymentMethodNonce
import com.braintreepayments.api.ReadyForGooglePayRequest
import com.callevik.legacy.common.logs.ELog
import com.google.android.gms.wallet.TransactionInfo
import com.google.android.gms.wallet.WalletConstants

import javax.net.ssl.SSLException

class BraintreeWrapper internal constructor(
    private val fragment: Fragment
) {

    /**
     * Both clients stay null until init and are replaced together on each later init call.
     */
    private var braintreeClient: BraintreeClient? = null
    private var googlePayClient: GooglePayClient? = null

    @Throws(SSLException::class)
    fun init(token: String) {
        // requireContext throws if the fragment is not attached, so init must run while it is.
        val client = BraintreeClient(fragment.requireContext(), token)
        braintreeClient = client
        googlePayClient = GooglePayClient(client)
    }

    /**
     * Asks Google Pay whether the user can pay and reports the answer to [successListener],
     * or any failure to [errorListener].
     */
    fun requestReadyToPayResult(
        isExistingPaymentMethodRequired: Boolean,
        successListener: (ready: Boolean) -> Unit,
        errorListener: (e: Exception) -> Unit
    ) {
        // The elvis branch calls errorListener and returns its Unit result, so an uninitialized
        // wrapper reports the failure instead of throwing.
        val client = googlePayClient ?: return errorListener(
            RuntimeException("Wrapper was not initialized before. Make sure you call init")
        )
        val readyToPayRequest = ReadyForGooglePayRequest()
        readyToPayRequest.isExistingPaymentMethodRequired = isExistingPaymentMethodRequired

        // requireActivity also needs the fragment attached; a false isReady still reaches
        // successListener.
        client.isReadyToPay(fragment.requireActivity(), readyToPayRequest) { isReady, error ->
            if (error != null) {
                ELog.e("Error initializing Google Pay", error)
                errorListener(error)
            } else {
                successListener(isReady)
            }
        }
    }

    fun requestPayment(
        price: String,
        currency: String,
        merchantName: String,
        errorListener: (e: Exception) -> Unit
    ) {
        val client = googlePayClient ?: return errorListener(
            RuntimeException("Wrapper was not initialized before. Make sure you call init")
        )
        val request = GooglePayRequest()
        // The price string is passed unchanged and marked final, so the sheet shows it as the
        // exact total.
        request.transactionInfo = TransactionInfo.newBuilder()
            .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
            .setTotalPrice(price)
            .setCurrencyCode(currency)
            .build()
        request.googleMerchantName = merchantName
        request.isEmailRequired = true
        request.isBillingAddressRequired = true
        // This callback only carries launch errors; a successful payment result arrives through
        // onActivityResult.
        client.requestPayment(fragment.requireActivity(), request) { error ->
            if (error != null) {
                errorListener(error)
            }
        }
    }

    fun onActivityResult(
        resultCode: Int,
        data: Intent?,
        successListener: (result: PaymentMethodNonce) -> Unit,
        errorListener: (e: Exception) -> Unit
    ) {
        // Nonce and error are checked separately: if both are present both listeners fire, and if
        // both are null neither does.
        val listener = GooglePayOnActivityResultCallback { nonce, error ->
            nonce?.let { successListener(it) }
            error?.let { errorListener(it) }
        }
        // With no initialized client, the result is dropped and neither listener is called.
        googlePayClient?.onActivityResult(resultCode, data, listener)
    }
}
