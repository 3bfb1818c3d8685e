/*
 * Bridges a checkout page in a WebView and native Google Pay. JavaScript calls the
 * @JavascriptInterface methods, which pass requests to GooglePayPayments and answer by building
 * javascript: URLs for the webview response callback. setupInterface must run first, because both
 * handlers are lateinit. makePayment stores the page's callback names, and onActivityResult reads
 * them when the result for request code 13593 comes back. A feature flag decides whether Google
 * Pay is initialized, and failures are tracked in Develytics.
 */
package com.callevik.integrations.checkout

import android.content.Intent
import android.webkit.JavascriptInterface
import com.braintreepayments.api.PaymentMethodNonce
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Event
import com.callevik.android.language.core.feature.Feature
import com.callevik.integrations.checkout.model.GooglePayConfiguration
import com.callevik.integrations.checkout.model.Payment
import com.callevik.legacy.models.common.SplitIoFeatureKey
import com.callevik.platform.logger.Logger
import com.callevik.shared.utilities.featureFlagEnabled
import com.google.android.gms.wallet.PaymentData
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import javax.inject.Inject
import javax.net.ssl.SSLException

class CheckoutIntegration @Inject constructor(
  private val logger: Logger,
  private val develytics: Develytics,
  private val googlePayPayments: GooglePayPayments
) : PostMessageReceiver {
  /**
   * This is the name of the page's JavaScript function. makePayment sets it, and the success
   * branch of onActivityResult calls it with the payment data.
   */
  internal var paymentSuccessCallback: String? = null
    private set
  internal var paymentErrorCallback: String? = null
    private set

  /**
   * It receives the mode from onDescriptionClicked and defaults to a no-op.
   */
  private var onInfoClicked: (selectedPaymentMethod: String) -> Unit = { }

  /**
   * Calling postMessage, or reaching any result path, before setupInterface throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var paymentResultHandler: (resultJson: String) -> Unit
  private lateinit var webviewResponseCallback: (args: String) -> Unit

  fun setupInterface(
    paymentResultHandler: (String) -> Unit,
    webViewResponseCallback: (String) -> Unit,
  ) {
    this.paymentResultHandler = paymentResultHandler
    this.webviewResponseCallback = webViewResponseCallback
  }

  @JavascriptInterface
  override fun postMessage(message: String?) {
    // A null message is ignored, and any other message reaches the handler as a raw, unparsed
    // string.
    message?.let(paymentResultHandler::invoke)
  }

  @JavascriptInterface
  fun isGooglePayIntegrationSupported(): Boolean {
    // The flag is evaluated on every call, with no caching in this class.
    val isNativePaymentsEnable =
      featureFlagEnabled(SplitIoFeatureKey.LAUNCH_ANDROID_ATTENDEE_GOOGLE_PAY_SUPPORT)
    logger.w("Checkout Integration:", "isGooglePayIntegrationSupported: $isNativePaymentsEnable")
    return isNativePaymentsEnable
  }

  @JavascriptInterface
  @Throws(SSLException::class)
  fun initPayment(token: String) {
    logger.w("Checkout Integration:", "Received token")
    val isNativePaymentsEnable =
      featureFlagEnabled(SplitIoFeatureKey.LAUNCH_ANDROID_ATTENDEE_GOOGLE_PAY_SUPPORT)
    // When the flag is off, the token is dropped, only an analytics event records it, and nothing
    // is sent back to the page.
    if (isNativePaymentsEnable) {
      logger.w("Checkout Integration:", "Initializing Payments: $isNativePaymentsEnable")
      googlePayPayments.init(token)
    } else {
      develytics.trackEvent(
        Event.UseCase(
          "BadInitialization",
          Feature.Checkout,
          "Google Pay is not initialized"
        )
      )
    }
  }

  @JavascriptInterface
  fun isReadyToPay(
    isExistingPaymentMethodRequired: Boolean,
    successCallback: String,
    errorCallback: String,
  ) {
    logger.w("Checkout Integration:", "Is Ready To Pay: $isExistingPaymentMethodRequired")
    // Both listeners answer through webviewResponseCallback. Success passes a bare true or false
    // literal, while the error message is JSON-quoted so that quotes or backslashes in it stay
    // inside the string argument.
    googlePayPayments.onReadyToPayReceived(
      GooglePayConfiguration(
        isExistingPaymentMethodRequired = isExistingPaymentMethodRequired,
        successListener = { isReadyToPay: Boolean ->
          if (!isReadyToPay) {
            develytics.trackEvent(
              Event.UseCase(
                name = "IsReadyToPayError",
                feature = Feature.Checkout,
                info = "isReadyToPay is false"
              )
            )
          }
          logger.w("Checkout Integration:", "Is Ready To Pay: $isReadyToPay")
          webviewResponseCallback("javascript:$successCallback($isReadyToPay);void(0);")
        },
        errorListener = { exception: Exception ->
          logger.w("Checkout Integration:", "Is Ready To Pay: $exception")
          webviewResponseCallback(
            "javascript:$errorCallback(${jsStringLiteral(exception.message ?: "Unknown error")});void(0);"
          )
          develytics.trackEvent(
            Event.UseCase(
              name = "ErrorListener ($isExistingPaymentMethodRequired)",
              feature = Feature.Checkout,
              info = exception.message ?: "unknown"
            )
          )
        }
      )
    )
  }

  @JavascriptInterface
  fun makePayment(
    price: String,
    currency: String,
    merchantName: String,
    successCallback: String,
    errorCallback: String,
  ) {
    logger.w("Checkout Integration:", "Payment: Price: $price, Currency: $currency")

    // Only the latest call's callback names are kept, and they are not cleared after a result is
    // delivered.
    paymentSuccessCallback = successCallback
    paymentErrorCallback = errorCallback

    googlePayPayments.pay(
      payment = Payment(
        price = price,
        currency = currency,
        merchantName = merchantName,
      ),
    )
  }

  @JavascriptInterface
  fun onDescriptionClicked(mode: String) {
    onInfoClicked(mode)
  }

  fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    // Request code used when launching the Google Pay flow
    if (requestCode == 13593) {
      // The data is converted before the listener runs. If conversion yields null, toString gives
      // the text null, so the page receives the quoted string "null".
      val jsonPaymentData = getPaymentDataAsJson(data)
      googlePayPayments.onActivityResult(
        resultCode = resultCode,
        data = data,
        successListener = { _: PaymentMethodNonce ->
          paymentSuccessCallback?.let { successCallback ->
            webviewResponseCallback.invoke(
              "javascript:$successCallback(${jsStringLiteral(jsonPaymentData.toString())});void(0);"
            )
          }
        },
        errorListener = { exception ->
          paymentErrorCallback?.let { errorCallback ->
            webviewResponseCallback.invoke(
              "javascript:$errorCallback(${jsStringLiteral(exception.message ?: "Unknown error")});void(0);"
            )
            // This event is tracked only when an error callback name was set, because it sits
            // inside the let.
            develytics.trackEvent(
              Event.UseCase(
                name = "PaymentError",
                feature = Feature.Checkout,
                info = exception.message ?: "unknown"
              )
            )
          }
        }
      )
    }
  }

  /**
   * Converts our payment data into something our JS can understand.
   */
  private fun getPaymentDataAsJson(data: Intent?): String? {
    // The result is null when data is null, when getFromIntent finds no PaymentData or when toJson
    // returns null. A successful conversion returns early and skips the final null.
    if (data != null) {
      // PaymentData is the object we can obtain from our activity result
      PaymentData.getFromIntent(data)?.let { paymentData ->
        val paymentDataJson = paymentData.toJson()

        // paymentMethodData and tokenizationData must both be JSON objects, or the casts throw out
        // of onActivityResult.
        return paymentDataJson?.let { json ->
          val element = JsonParser.parseString(json)

          // Replace the escaped token string with its parsed JSON form.
          val tokenizationData =
            element.asJsonObject["paymentMethodData"].asJsonObject["tokenizationData"].asJsonObject
          // toString gives the token's JSON form. For the token text {"a":1} that form is
          // "{\"a\":1}". Unescaping gives "{"a":1}", removing the quote before the brace gives
          // {"a":1}", and dropLast(1) removes the trailing quote. The resulting {"a":1} is parsed
          // and stored back as an object.
          val tokenString = tokenizationData["token"].toString()

          tokenizationData.add(
            "token",
            JsonParser.parseString(
              tokenString.replace("\\\"", "\"").replace("\"{", "{").dropLast(1)
            )
          )

          element.toString()
        }
      }
    }

    return null
  }

  /**
   * Encodes [value] as a quoted JavaScript string literal.
   */
  private fun jsStringLiteral(value: String): String = JsonPrimitive(value).toString()

  companion object
}
