/*
 * Shows a title and a url of digital content in an embedded web view. The screen builder passes
 * both as extras, which are restored into the annotated instance-state fields. createBinding sets
 * the toolbar and title, attaches the web clients and loads the url. Link navigation goes through
 * onRedirect, which keeps secure site urls in the web view and sends other urls to an outside app.
 * Back and up presses are logged with the title before the default handling runs.
 */
package com.callevik.attendee.legacy.ticket

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

import com.callevik.attendee.databinding.TicketDigitalContentFragmentBinding
import com.callevik.attendee.legacy.common.components.StateLayout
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

/**
 * The generated Hilt_ base extends CommonFragment and does field injection, so logger is set by
 * the time configureWebView passes it to both web clients.
 */
@AndroidEntryPoint(CommonFragment::class)
class DigitalContentFragment : Hilt_DigitalContentFragment<TicketDigitalContentFragmentBinding>() {

    /**
     * Filled from the "title" extra. Because it is lateinit, reading it before it is filled
     * throws.
     */
    @InstanceState(value = "title", required = true)
    private lateinit var title: String

    /**
     * Filled from the "url" extra. If it is still null, createBinding loads an empty string.
     */
    @InstanceState(value = "url", required = true)
    private var url: String? = null

    @Inject
    lateinit var logger: Logger

    companion object {
        fun screenBuilder(
            category: AnalyticsCategory,
            title: String,
            url: String
        ): ScreenBuilder =
            ScreenBuilder(DigitalContentFragment::class.java)
                .setAnalyticsCategory(category)
                .putExtra("title", title)
                .putExtra("url", url)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TicketDigitalContentFragmentBinding {
        // Inflated with attachToParent false; the returned root is attached by the caller, not
        // here.
        val binding = TicketDigitalContentFragmentBinding.inflate(inflater, container, false)
        setToolbar(binding.toolbar)
        setActionBarTitle(title)

        // The clients are attached before loadUrl, so the very first page start already shows the
        // loading state and its links already pass through onRedirect.
        configureWebView(binding.webview, binding.toolbar, binding.stateLayout)
        binding.webview.loadUrl(url ?: "")
        return binding
    }

    /**
     * Each page start shows the loading state, and the toolbar is hidden once a page commits
     * visible. A back press inside the client steps back through the web view's own history.
     */
    private fun configureWebView(webView: CheckoutWebView, toolbar: Toolbar, stateLayout: StateLayout) {
        webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        webView.settings.javaScriptEnabled = true

        // The chrome client closes the whole fragment through onClose. Its onCheckoutUrl reports
        // the current url paired with the user agent string.
        webView.webChromeClient = EmbeddedWebChromeClient(
            logger = logger,
            onBackPress = ::onClose,
            onCheckoutUrl = {
                EmbeddedWebChromeClient.WebviewStatus(
                    currentUrl = webView.url!! to webView.settings.userAgentString
                )
            }
        )

        // Redirects go through onRedirect; the client gets no develytics from this fragment.
        webView.webViewClient = EmbeddedWebViewClient(
            logger = logger,
            analyticsCategory = analyticsCategory,
            stateLayout = stateLayout,
            allLinksOnWebView = { uri, _ -> onRedirect(uri) },
            develytics = null,
            webViewClientLifecycleListeners = WebViewClientLifecycleListeners(
                onPageStarted = { _, _, _ -> stateLayout.showLoadingState() },
                onPageCommitVisible = { _, _ -> toolbar.visibility = View.GONE },
                onBackPressed = {
                    webView.goBack()
                }
            )
        )
    }

    fun onClose() {
        goBack()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so returning from an outside app opened by onRedirect logs the
        // screen again.
        logAnalyticsScreen("DigitalLinksPage")
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onBackPressed() {
        // Uses BACK_BUTTON for the system back key, while onUpPressed uses BACK, so the two exits
        // can be told apart; the title is the event label.
        logAnalyticsEvent(
            AnalyticsAction.BACK_BUTTON,
            title
        )
        super.onBackPressed()
    }

    override fun onUpPressed() {
        logAnalyticsEvent(
            AnalyticsAction.BACK,
            title
        )
        super.onUpPressed()
    }

    /**
     * Returns false when the fragment is detached or the url is a secure site url, which the web
     * view then loads; any other url opens an external viewer and returns true.
     */
    fun onRedirect(redirectTo: Uri): Boolean {
        // context is null while the fragment is detached, so the redirect is declined without
        // touching Android APIs.
        val context = context ?: return false
        // Secure site urls are left to the web view; any other url is passed to an outside app
        // via ACTION_VIEW.
        return if (redirectTo.toString().isCallevikSecureUrl(context)) {
            false
        } else {
            try {
                // If no installed app can open the link, the exception is caught and true is still
                // returned, so the result does not tell whether an app was found.
                startActivity(Intent(Intent.ACTION_VIEW, redirectTo))
            } catch (e: ActivityNotFoundException) {
                // No installed app handles this link; stay on the current page.
            }
            true
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // reload the page when the view is recreated from saved state
        if (savedInstanceState != null) {
            binding?.webview?.loadUrl(url!!)
        }
    }
}
