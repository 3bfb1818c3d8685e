package com.callevik.attendee.checkout.utilities

import android.content.Context
import android.net.Uri
import com.callevik.network.utilities.settings.host
import com.callevik.network.utilities.settings.webHost
import com.google.gson.annotations.SerializedName

/**
 * Deciding where to redirect our users for external links from checkout
 */
enum class CheckoutNavigation {

    /**
     * No navigation, just stay in the same view.
     *
     * Example: A known checkout path on the current host would go here.
     *
     * What to do on this cases? keep navigating inside checkout
     */

    @SerializedName(value = " stay", alternate = ["stay"])
    STAY,

    /**
     * Navigate to external view
     *
     * Example: A HTTPS callevik URL that isn't known should go here.
     *
     * What to do on this cases? navigate to Browser
     */

    @SerializedName(value = " externalPage", alternate = ["externalPage"])
    EXTERNAL_PAGE,

    /**
     * Navigate to a browser (custom tabs?).
     *
     * Example: A HTTPS URL outside the callevik hosts, or the external payment redirection.
     *
     * What to do on this cases? navigate to Browser
     */

    @SerializedName(value = " tab", alternate = ["tab"])
    TAB,

    /**
     * Deep linking to native screen
     *
     * What to do on this cases? navigate to native screen
     */

    @SerializedName(value = " deepLink", alternate = ["deepLink"])
    DEEP_LINK,

    /**
     * An unsupported scheme, or a URL without host or path.
     *
     * What to do on this cases? an unsupported navigation that we don't need to encompass. Ignore navigation
     */

    @SerializedName(value = " unsupported", alternate = ["unsupported"])
    UNSUPPORTED;

    companion object {

        private const val EB_DOMAIN = "callevik.com"

        /**
         * What is the list of valid path for internal checkout routes
         * If landing on a white listed path, we are good to go.
         *
         * We make an exception at event level, allows anything inside /event/ so any changes would propagate over.
         * For example, if we are redirected to a path like /event/something/edit, will land inside checkout.
         */
        val checkoutWhitelist = listOf("/e/", "/event/", "/checkout-external", "/register/", "/orderconfirmation/")
        private const val EXTERNAL_CHECKOUT_REDIRECTION = "/checkout-widget-external-payment-redirect"
        private const val EB_ORDER_CONFIRMATION_PATH = "/orderconfirmation/"
        const val CHECKOUT_WIDGET = "checkout-external"

        /**
         * Returns true when the new url has the same host as the current one
         *
         * @param newHost host of URL to check
         * @return true if the host matches the domain we would know that :)
         */
        fun isCurrentHost(context: Context, newHost: String?): Boolean {
            return Uri.parse(context.webHost).host == newHost
        }

        private fun isKnownPath(path: String?): Boolean {
            if (path.isNullOrBlank() || path == "/") {
                return false
            }
            return checkoutWhitelist.find { path.startsWith(it) } != null
        }

        fun getNavigationType(newUri: Uri, context: Context): CheckoutNavigation {
            return when {
                newUri.host == null || newUri.path == null -> UNSUPPORTED
                !SchemeSupport.isSupportedSchema(newUri) -> UNSUPPORTED
                !SchemeSupport.secureSchema(newUri) -> EXTERNAL_PAGE
                else -> {
                    if (isCurrentHost(context, newUri.host) && isKnownPath(newUri.path)) {
                        STAY
                    } else {
                        if (newUri.path != EXTERNAL_CHECKOUT_REDIRECTION && (newUri.host?.contains(context.host.toString()) == true || newUri.host == EB_DOMAIN)) {
                            EXTERNAL_PAGE
                        } else {
                            TAB
                        }
                    }
                }
            }
        }
    }
}
