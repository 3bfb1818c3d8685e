/*
 * Shows a titled screen that loads one URL in an embedded checkout web view and sends links
 * outside the app unless they are Callevik secure URLs. The title and URL arrive as required
 * instance state, filled from the extras that the companion's screen builder puts under the same
 * keys. createBinding sets up the toolbar and wires the web view clients, and onViewStateRestored
 * then loads the URL. Back and up presses log an analytics event labelled with the title before
 * the default handling runs.
 */
package com.callevik.attendee.legacy.event.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.databinding.WebviewEventFragmentBinding
import com.callevik.integrations.checkout.CheckoutWebView
import com.callevik.integrations.checkout.EmbeddedWebChromeClient
import com.callevik.integrations.checkout.EmbeddedWebViewClient
import com.callevik.integrations.checkout.WebViewClientLifecycleListeners
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.network.utilities.transport.isCallevikSecureUrl
import com.callevik.platform.logger.Logger
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logAnalyticsEvent
import com.callevik.shared.utilities.logAnalyticsScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

private const val WEBVIEW_TITLE = "title"

private const val WEBVIEW_URL = "url"

@AndroidEntryPoint(CommonFragment::class)
class WebviewEventFragment : Hilt_WebviewEventFragment<WebviewEventFragmentBinding>() {
    @Inject
    lateinit var logger: Logger

    /**
     * Because this is lateinit, reading it before the instance state fills it throws, and
     * createBinding reads it.
     */
    @InstanceState(required = true, value = WEBVIEW_TITLE)
    private lateinit var title: String

    @InstanceState(required = true, value = WEBVIEW_URL)
    var url: String? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): WebviewEventFragmentBinding {
        return WebviewEventFragmentBinding.inflate(inflater, container, false).apply {
            this@WebviewEventFragment.setToolbar(toolbar)
            setActionBarTitle(title)

            // The clients are configured before the binding is returned, so they are in place
            // before onViewStateRestored calls loadUrl.
            configureWebView(webview, toolbar, stateLayout)
        }
    }

    private fun configureWebView(
        webview: CheckoutWebView,
        toolbar: androidx.appcompat.widget.Toolbar,
        stateLayout: com.callevik.attendee.legacy.common.components.StateLayout,
    ) {
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
        webview.settings.javaScriptEnabled = true
        // The checkout callback pairs the current URL with the user agent, and webview.url!!
        // throws if the web view has no URL yet.
        webview.webChromeClient =
            EmbeddedWebChromeClient(logger, onBackPress = this::onClose, onCheckoutUrl = {
                EmbeddedWebChromeClient.WebviewStatus(webview.url!! to webview.settings.userAgentString)
            })
        // The listeners show the loading state when a page starts and hide the toolbar once page
        // content is first visible. A client back press steps back through the web history, and
        // every link goes to onRedirect, whose boolean result is passed back.
        webview.webViewClient = EmbeddedWebViewClient(
            logger = logger,
            analyticsCategory = analyticsCategory,
            webViewClientLifecycleListeners = WebViewClientLifecycleListeners(
                onPageStarted = { _, _, _ -> stateLayout.showLoadingState() },
                onPageCommitVisible = { _, _ -> toolbar.visibility = View.GONE },
                onBackPressed = { webview.goBack() },
            ),
            stateLayout = stateLayout,
            allLinksOnWebView = { uri, _ -> onRedirect(uri) },
            develytics = null,
        )
    }

    /**
     * The chrome client calls this for its back press, which leaves the screen rather than the web
     * history.
     */
    fun onClose() {
        goBack()
    }

    override fun onStart() {
        super.onStart()
        logAnalyticsScreen("WebviewEventFragment")
    }

    override fun onBackPressed() {
        // The system back button logs BACK_BUTTON, while toolbar up logs BACK, and both use the
        // title as the label.
        logAnalyticsEvent(AnalyticsAction.BACK_BUTTON, title)
        super.onBackPressed()
    }

    override fun onUpPressed() {
        logAnalyticsEvent(AnalyticsAction.BACK, title)
        super.onUpPressed()
    }

    /**
     * A detached fragment returns false. Any other non-secure link, for example a third-party
     * page, is handed to an ACTION_VIEW intent and reported as handled.
     */
    fun onRedirect(redirectTo: Uri): Boolean {
        val context = context ?: return false

        // Callevik secure URLs return false and are left to the web view client; the result says
        // whether the redirect was handled.
        return if (redirectTo.toString().isCallevikSecureUrl(context)) {
            false
        } else {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, redirectTo))
            } catch (e: ActivityNotFoundException) {
                // No installed app handles this link; stay on the current page.
            }
            // This is true even when the ActivityNotFoundException was caught and nothing opened.
            true
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The URL is loaded both on a fresh start and on a restored state, and url must be set by
        // then since it is a required instance state.
        binding?.webview?.loadUrl(url!!)
    }

    companion object {
        /**
         * The title and URL extras use the same keys as the required instance state, so both must
         * be supplied for the screen to restore.
         */
        fun screenBuilder(category: AnalyticsCategory, title: String, url: String) = ScreenBuilder(WebviewEventFragment::class.java)
            .setAnalyticsCategory(category)
            .putExtra(WEBVIEW_TITLE, title)
            .putExtra(WEBVIEW_URL, url)
    }
}
