/*
 * Builds a Braintree GooglePayRequest for one card payment with a final total. The secondary
 * constructor sets the transaction info and merchant name, requires email and billing address, and
 * attaches the card rules held in the companion object.
 */
package com.callevik.integrations.checkout.model

import com.braintreepayments.api.GooglePayRequest
import com.google.android.gms.wallet.TransactionInfo
import com.google.android.gms.wallet.WalletConstants
import org.json.JSONArray
import org.json.JSONObject

/**
 * @property request A GooglePayRequest that contains total price, currency code,
 *   and merchant information.
 */
class Payment(val request: GooglePayRequest) {

    constructor(price: String, currency: String, merchantName: String) : this(
        GooglePayRequest()
            .apply {
                // A final price status means the given total is the amount charged; price is
                // passed on as a string and is not parsed here.
                transactionInfo = TransactionInfo.newBuilder()
                    .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                    .setTotalPrice(price)
                    .setCurrencyCode(currency)
                    .build()
                googleMerchantName = merchantName
                isEmailRequired = true
                isBillingAddressRequired = true
                // CARD is the only payment method added, and its parameters are the shared
                // companion object.
                setAllowedPaymentMethod("CARD", allowedPaymentMethods)
            }
    )

    companion object {
        // Built once for the class and handed to every request; it allows PAN_ONLY and
        // CRYPTOGRAM_3DS authentication on four card networks.
        private val allowedPaymentMethods: JSONObject = JSONObject()
            .apply {
                put(
                    "allowedAuthMethods", JSONArray(
                        listOf(
                            "PAN_ONLY",
                            "CRYPTOGRAM_3DS"
                        )
                    )
                )
                put(
                    "allowedCardNetworks", JSONArray(
                        listOf(
                            "AMEX",
                            "DISCOVER",
                            "MASTERCARD",
                            "VISA"
                        )
                    )
                )
            }
    }
}
