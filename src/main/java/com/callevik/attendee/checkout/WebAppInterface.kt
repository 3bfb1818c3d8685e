/*
 * Bridges a WebView checkout page and native Google Pay through Braintree: page script calls the
 * @JavascriptInterface methods, and results go back as "javascript:" URLs that name the page's
 * callback functions and are passed to webviewResponseCallback. setupInterface must run before any
 * bridge call, because both handlers are lateinit. initPayment creates the Braintree clients when
 * the feature flag is on, and isReadyToPay reports readiness. makePayment stores the page
 * callbacks and launches the payment sheet. The host forwards onActivityResult, which delivers the
 * nonce or the error to those stored callbacks.
 */
package com.callevik.attendee.checkout

import android.content.Intent
import android.webkit.JavascriptInterface
import com.braintreepayments.api.PaymentMethodNonce
import com.callevik.android.analytics.Develytics
import com.callevik.attendee.checkout.utilities.BraintreeWrapper
import com.callevik.attendee.checkout.utilities.WebInterfaceDevelytics
import com.callevik.attendee.common.utilities.WebInterface
import com.callevik.models.common.SplitIoFeatureKey
import com.callevik.platform.logger.Logger
import com.callevik.shared.utilities.featureFlagEnabled
import javax.inject.Inject

class WebAppInterface @Inject constructor(
    private val logger: Logger,
    private val develytics: Develytics,
    private val braintreeWrapper: BraintreeWrapper,
) : WebInterface {

    /**
     * Set only by setupInterface; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paymentResultHandler: (String?) -> Unit
    private lateinit var webviewResponseCallback: (String) -> Unit
    /**
     * Names of page JavaScript functions, saved by makePayment so that onActivityResult can answer
     * later; while they are null, results are dropped.
     */
    internal var paymentSuccessCallback: String? = null
    internal var paymentErrorCallback: String? = null

    fun setupInterface(paymentResultHandler: (String?) -> Unit, webViewResponseCallback: (String) -> Unit) {
        this.paymentResultHandler = paymentResultHandler
        this.webviewResponseCallback = webViewResponseCallback
    }

    @JavascriptInterface
    override fun postMessage(message: String?) {
        logger.w(TAG, "$message from embedded checkout!")

        // A null message is logged but not forwarded.
        message?.let { paymentResultHandler(it) }
    }

    @JavascriptInterface
    fun isGooglePayIntegrationSupported(): Boolean {
        logger.w(TAG, " isGooglePayIntegrationSupported asked")
        return featureFlagEnabled(SplitIoFeatureKey.LAUNCH_ANDROID_ATTENDEE_GOOGLE_PAY_SUPPORT)
    }

    @Suppress("unused")
    @JavascriptInterface
    fun initPayment(token: String) {
        logger.w(TAG, "initPayment")
        // With the flag off, the wrapper stays uninitialised, so later isReadyToPay and
        // makePayment calls report its not-initialised error to the page.
        if (featureFlagEnabled(SplitIoFeatureKey.LAUNCH_ANDROID_ATTENDEE_GOOGLE_PAY_SUPPORT)) {
            braintreeWrapper.init(token)
        } else {
            develytics.trackEvent(WebInterfaceDevelytics.BadInitialization(TAG))
        }
    }

    @Suppress("unused")
    @JavascriptInterface
    fun isReadyToPay(isExistingPaymentMethodRequired: Boolean, successCallback: String, errorCallback: String) {
        braintreeWrapper.requestReadyToPayResult(
            isExistingPaymentMethodRequired,
            { success -> webviewResponseCallback("javascript:$successCallback($success);void(0);") },
            {
                webviewResponseCallback("javascript:$errorCallback('${it.message ?: "Unknown error"}');void(0);")
                develytics.trackEvent(WebInterfaceDevelytics.SetupError(TAG, it.message ?: "unknown", isExistingPaymentMethodRequired))
            },
        )
    }

    @Suppress("unused")
    @JavascriptInterface
    fun makePayment(price: String, currency: String, merchantName: String, successCallback: String, errorCallback: String) {
        logger.w(TAG, " makePayment: price $price, currency $currency")
        paymentSuccessCallback = successCallback
        paymentErrorCallback = errorCallback

        braintreeWrapper.requestPayment(
            price, currency, merchantName,
            {
                // Only launch failures arrive here; the chosen payment comes back later through
                // onActivityResult.
                webviewResponseCallback("javascript:$errorCallback('${it.message ?: "Unknown error"}');void(0);")
            },
        )
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Results for any other request code are ignored.
            13593 -> {
                braintreeWrapper.onActivityResult(
                    resultCode, data,
                    { success: PaymentMethodNonce ->
                            paymentSuccessCallback?.let {
                                // The nonce string is passed to the page as a single-quoted
                                // argument.
                                webviewResponseCallback("javascript:$it('${success.string}');void(0);")
                            }
                    },
                    { error ->
                            paymentErrorCallback?.let {
                                webviewResponseCallback("javascript:$it('${error.message ?: "Unknown error"}');void(0);")
                                // The error is tracked only when makePayment has stored an error
                                // callback.
                                develytics.trackEvent(WebInterfaceDevelytics.PaymentError(TAG, error.message ?: "unknown"))
                            }
                    },
                )
            }
        }
    }
}
