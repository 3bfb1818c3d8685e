/*
 * Routes link taps from the event-details web view. URLs that the fragment's links helper selects
 * are kept out of the WebView and sent to a mail app, the in-app order confirmation screen or an
 * external viewer. All other URLs go to the certificate-aware base class. That base class gets the
 * state layout, the app's trust managers and a flag that is true when the SSL pinning tweak is
 * off.
 */
package com.callevik.attendee.fragments

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView

import com.callevik.attendee.databinding.MofloFragmentBinding
import com.callevik.common.logs.ELog
import com.callevik.components.ui.CertificateAwareWebViewClient
import com.callevik.network.utilities.transport.HttpClientFactory
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.Tweak

class AttendeeAppWebViewClient(
        val fragment: EventDetailsMofloFragment, binding: MofloFragmentBinding)
    : CertificateAwareWebViewClient(binding.stateLayout,
    HttpClientFactory.getTrustManagers(binding.webview.context),
    !Tweak.SSL_PINNING.enabled(binding.webview.context)) {

    /**
     * This overload takes the URL as a String. Returning true stops the WebView from loading the
     * URL itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        ELog.i("shouldOverrideUrlLoading: url: $url")
        return if (fragment.mofloLinksHelper.shouldOverrideUrlLoading(url)) {
            handleUrl(url)
            true
        } else {
            super.shouldOverrideUrlLoading(view, url)
        }
    }

    /**
     * Checks run in a fixed order: mailto first, then an order-confirmation link on the starting
     * host, then anything else as a generic view intent.
     */
    fun handleUrl(url: String) {
        val initialUri = Uri.parse(url)
        if (fragment.mofloLinksHelper.isMailtoScheme(initialUri)) {
            try {
                fragment.startActivity(Intent(Intent.ACTION_SENDTO, initialUri))
            } catch (e: ActivityNotFoundException) {
                ELog.i("No activity to handle url: $url")
            }
        } else if (fragment.mofloLinksHelper.isSameCallevikHostAsStartingUrl(initialUri) && fragment.mofloLinksHelper.isCallevikOrderConfirmationLink(initialUri)) {
            orderIsComplete(url)
        } else {
            try {
                // Any other URL, such as a link to a different host, opens in whatever external
                // app claims ACTION_VIEW for it.
                fragment.startActivity(Intent(Intent.ACTION_VIEW, initialUri))
            } catch (e: ActivityNotFoundException) {
                ELog.i("No activity to handle url: $url")
            }
        }
    }

    /**
     * Records the checkout-confirmation analytics event for the destination event, then replaces
     * the current screen with the order confirmation screen.
     */
    private fun orderIsComplete(url: String) {
        fragment.logGAEvent(Analytics.GAAction.CHECKOUT_ORDER_CONFIRMATION,
                Analytics.GALabel.MOFLO.value, fragment.destinationEventId)

        // This is a plain substring test, so the flag is set if "paypal_delay=yes" appears
        // anywhere in the URL.
        val paypalDelay = url.contains("paypal_delay=yes")
        // The activity is passed as a nullable Context, so this call can receive null if the
        // fragment is detached.
        OrderConfirmationFragment.screenBuilder(fragment.destinationEventId, paypalDelay).replace(fragment.activity as Context?)
    }
}
