package com.callevik.attendee.checkout

import android.content.Context
import android.net.Uri

import com.callevik.network.utilities.settings.getHost
import com.google.gson.annotations.SerializedName

/**
 * Classifies the URLs met during checkout:
 * - STAY: secure URLs on the configured host whose path matches the
 * checkoutWhitelist; they stay inside the embedded web view
 * - EXTERNAL_PAGE: insecure URLs, and Callevik URLs that are not on the
 * whitelist
 * - TAB: the external payment redirect and any other secure URL
 * - UNSUPPORTED: URLs without host or path, or with an unsupported scheme
 */
enum class CheckoutNavigation {
    /**
     * STAY URLs keep the user in the WebView: order, event
     * or registration pages from checkoutWhitelist
     */
    @SerializedName(value = " stay", alternate = ["stay"])
    STAY,

    @SerializedName(value = " externalPage", alternate = ["externalPage"])
    EXTERNAL_PAGE,

    @SerializedName(value = " tab", alternate = ["tab"])
    TAB,

    /**
     * No branch of getNavigationType returns DEEP_LINK.
     */
    @SerializedName(value = " deepLink", alternate = ["deepLink"])
    DEEP_LINK,

    @SerializedName(value = " unsupported", alternate = ["unsupported"])
    UNSUPPORTED;

    companion object {
        /**
         * Path entries are matched by substring, so "/e/" also accepts any path that contains it
         * anywhere.
         */
        val checkoutWhitelist = listOf(
            "/e/",
            "/event/",
            "/checkout-external",
            "/register/",
            EB_ORDER_CONFIRMATION_PATH
        )

        private const val EB_ORDER_CONFIRMATION_PATH = "/orderconfirmation/"

        private const val EB_DOMAIN = "callevik.com"

        private const val EXTERNAL_CHECKOUT = "/checkout-widget-external-payment-redirect"

        fun isEmbeddedCheckout(host: String, path: String): Boolean {
            // Checks that the path contains the redirect path and the host belongs to Callevik.
            return (host == EB_DOMAIN || host.endsWith(".$EB_DOMAIN")) && path.contains(EXTERNAL_CHECKOUT)
        }

        fun getNavigationType(
            newUri: Uri,
            currentURL: Uri,
            context: Context
        ): CheckoutNavigation {
            /**
             * Links without host or path are not supported
             */
            return if (newUri.host == null || newUri.path == null) {
                UNSUPPORTED
            } else {
                // Order matters: the scheme checks run before the whitelist, so an http URL on the
                // checkout host is still EXTERNAL_PAGE.
                if (!SchemeSupport.isSupportedSchema(newUri)) {
                    UNSUPPORTED
                } else if (!SchemeSupport.secureSchema(newUri)) {
                    /** If the URL is not secure, it's external for sure */
                    EXTERNAL_PAGE
                } else if (getHost(context) == newUri.host && checkoutWhitelist.any { newUri.path!!.contains(it) }) {
                    /** Given that the scheme is secure we prioritize the
                     * whitelist
                     */
                    STAY
                    /** The checkout external payment redirect goes to a tab */
                } else if (newUri.path == EXTERNAL_CHECKOUT) {
                    // Exact path match, unlike the whitelist's substring match, whatever the host.
                    TAB
                    /** Other URLs belonging to Callevik are external pages */
                } else if (newUri.host!!.contains(getHost(context).toString()) || newUri.host == EB_DOMAIN) {
                    // Substring host match, so subdomains of the configured host also count as
                    // Callevik pages.
                    EXTERNAL_PAGE
                } else {
                    /** If a page is not STAY or EXTERNAL_PAGE, it is a TAB */
                    TAB
                }
            }
        }
    }
}
