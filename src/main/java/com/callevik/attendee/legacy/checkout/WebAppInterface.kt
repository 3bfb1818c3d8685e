/*
 * Bridges an embedded checkout page to Google Pay through BraintreeWrapper. The page calls the
 * JavascriptInterface methods, and replies go back as javascript: URL strings passed to
 * webviewResponseCallback, calling function names the page supplied. setupInterface must run
 * first, since both handlers are lateinit. makePayment stores the page's callbacks, and
 * onActivityResult uses them when the payment screen returns.
 */
package com.callevik.attendee.legacy.checkout

import android.content.Intent
import android.webkit.JavascriptInterface
import com.callevik.android.analytics.Develytics
import com.callevik.attendee.legacy.checkout.utilities.BraintreeWrapper
import com.callevik.attendee.legacy.checkout.utilities.WebInterfaceDevelytics
import com.callevik.attendee.legacy.common.utilities.WebInterface
import com.callevik.legacy.models.common.SplitIoFeatureKey
import com.callevik.platform.logger.Logger
import com.callevik.shared.utilities.featureFlagEnabled
import com.google.android.gms.wallet.PaymentData
import org.json.JSONObject
import javax.inject.Inject
import javax.net.ssl.SSLException

class WebAppInterface @Inject constructor(
    private val logger: Logger,
    private val develytics: Develytics,
    private val braintreeWrapper: BraintreeWrapper
) : WebInterface {

    /**
     * This field and the next throw if they are read before setupInterface.
     */
    private lateinit var paymentResultHandler: (String) -> Unit
    private lateinit var webviewResponseCallback: (String) -> Unit

    fun setupInterface(
        paymentResultHandler: (String) -> Unit,
        webViewResponseCallback: (String) -> Unit
    ) {
        this.paymentResultHandler = paymentResultHandler
        this.webviewResponseCallback = webViewResponseCallback
    }

    @JavascriptInterface
    override fun postMessage(message: String?) {
        logger.w(TAG, "$message from embedded checkout!")
        if (message != null) {
            paymentResultHandler(message)
        }
    }

    // If you change the naming of those functions or callbacks, remember that you need to change the website too!
    @JavascriptInterface
    fun isGooglePayIntegrationSupported(): Boolean {
        logger.w(TAG, " isGooglePayIntegrationSupported asked")
        return featureFlagEnabled(SplitIoFeatureKey.LAUNCH_ANDROID_ATTENDEE_GOOGLE_PAY_SUPPORT)
    }

    @JavascriptInterface
    @Throws(SSLException::class)
    fun initPayment(token: String) {
        logger.w(TAG, "initPayment")
        // With the flag off, the wrapper is not initialized and the call is only tracked in
        // analytics.
        if (featureFlagEnabled(SplitIoFeatureKey.LAUNCH_ANDROID_ATTENDEE_GOOGLE_PAY_SUPPORT)) {
            braintreeWrapper.init(token)
        } else {
            develytics.trackEvent(
                WebInterfaceDevelytics.BadInitialization(
                    TAG
                )
            )
        }
    }

    @JavascriptInterface
    fun isReadyToPay(isExistingPaymentMethodRequired: Boolean, successCallback: String, errorCallback: String) {
        // For example, a success callback named ok produces javascript:ok(<result>);void(0);.
        braintreeWrapper.requestReadyToPayResult(isExistingPaymentMethodRequired, {
            webviewResponseCallback("javascript:$successCallback($it);void(0);")
        }) {
            // The message is placed in single quotes, falling back to Unknown error, and the
            // failure is also tracked with the requested flag.
            webviewResponseCallback("javascript:$errorCallback('${it.message ?: "Unknown error"}');void(0);")
            develytics.trackEvent(
                WebInterfaceDevelytics.SetupError(
                    TAG,
                    it.message ?: "unknown",
                    isExistingPaymentMethodRequired
                )
            )
        }
    }

    /**
     * These hold the callback names from the last makePayment and stay null until it runs.
     */
    internal var paymentSuccessCallback: String? = null
    internal var paymentErrorCallback: String? = null

    @JavascriptInterface
    fun makePayment(
        price: String,
        currency: String,
        merchantName: String,
        successCallback: String,
        errorCallback: String
    ) {
        logger.w(TAG, " makePayment: price $price, currency $currency")
        paymentSuccessCallback = successCallback
        paymentErrorCallback = errorCallback

        // Only request failures are answered here; success reaches the page through
        // onActivityResult.
        braintreeWrapper.requestPayment(price, currency, merchantName) {
            webviewResponseCallback(
                "javascript:$errorCallback('${it.message ?: "Unknown error"}');void(0);"
            )
        }
    }

    /**
     * Results with other request codes are ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Google Pay request code
        if (requestCode == 13593) {
            // The PaymentData JSON is read before the wrapper handles the result and is null when
            // there is no Intent.
            val paymentData = getPaymentDataAsJson(data)
            // JSONObject.quote passes the JSON as one JavaScript string literal; a null
            // paymentData arrives as the text null.
            braintreeWrapper.onActivityResult(resultCode, data, { _ ->
                paymentSuccessCallback?.let { callback ->
                    webviewResponseCallback(
                        "javascript:$callback(${JSONObject.quote(paymentData.toString())});void(0);"
                    )
                }
            }) {
                // Tracking sits inside this let, so errors are tracked only when an error callback
                // was stored.
                paymentErrorCallback?.let { callback ->
                    webviewResponseCallback(
                        "javascript:$callback('${it.message ?: "Unknown error"}');void(0);"
                    )
                    develytics.trackEvent(
                        WebInterfaceDevelytics.PaymentError(
                            TAG,
                            it.message ?: "unknown"
                        )
                    )
                }
            }
        }
    }

    private fun getPaymentDataAsJson(data: Intent?) = data?.let { PaymentData.getFromIntent(it)?.toJson() }
}
