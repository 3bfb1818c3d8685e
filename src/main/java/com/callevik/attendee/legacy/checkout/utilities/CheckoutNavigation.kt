/*
 * Sorts a URI met during checkout into one of five navigation outcomes. getNavigationType drops
 * URIs with no host or path or with an unsupported scheme. It sends non-secure schemes to an
 * external page and keeps current-host URIs whose path starts with a whitelisted prefix. Other
 * platform-host links open as external pages, and everything else opens in a tab. Gson reads each
 * constant from either its space-prefixed name or its bare name.
 */
package com.callevik.attendee.legacy.checkout.utilities

import android.content.Context
import android.net.Uri
import com.callevik.legacy.network.utilities.settings.getHost
import com.callevik.legacy.network.utilities.settings.getWebHost
import com.google.gson.annotations.SerializedName

enum class CheckoutNavigation {
    @SerializedName(value = " stay", alternate = ["stay"])
    STAY,

    @SerializedName(value = " externalPage", alternate = ["externalPage"])
    EXTERNAL_PAGE,

    @SerializedName(value = " tab", alternate = ["tab"])
    TAB,

    @SerializedName(value = " deepLink", alternate = ["deepLink"])
    DEEP_LINK,

    @SerializedName(value = " unsupported", alternate = ["unsupported"])
    UNSUPPORTED;

    companion object {

        /**
         * Path prefixes that count as in-flow only when the host matches the current web host;
         * matched with startsWith, so "/event/42" qualifies but "/event" does not.
         */
        val checkoutWhitelist = listOf(
            "/e/",
            "/event/",
            "/checkout-external",
            "/register/",
            "/orderconfirmation/"
        )

        fun getNavigationType(
            newUri: Uri,
            context: Context
        ): CheckoutNavigation {

            if (newUri.host == null || newUri.path == null) {
                return UNSUPPORTED
            }

            if (!SchemeSupport.isSupportedSchema(newUri)) {
                return UNSUPPORTED
            }

            return when {
                !SchemeSupport.secureSchema(newUri) -> EXTERNAL_PAGE
                // Example: current web host "a.callevik.com" with path "/register/9" gives STAY;
                // the same host with "/account" falls through to the next case.
                context.isCurrentHost(newUri.host) && newUri.path.isKnownPath() -> STAY
                // Outside the whitelist, any callevik link except the external payment redirect is opened as a web page
                newUri.path != "/checkout-widget-external-payment-redirect" &&
                    (newUri.host!!.contains(context.getHost().toString()) || newUri.host == "callevik.com") -> EXTERNAL_PAGE
                else -> TAB
            }
        }

        /**
         * Only the host parsed from getWebHost() is compared, so scheme, port and path play no
         * part.
         */
        fun Context.isCurrentHost(newHost: String?) =
            Uri.parse(getWebHost()).host == newHost

        // True when the path starts with a whitelisted prefix
        private fun String?.isKnownPath() = !(this.isNullOrBlank() || this == "/") &&
            checkoutWhitelist.any { whitelisted -> this.startsWith(whitelisted) }
    }
}
