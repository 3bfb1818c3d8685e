/*
 * Hosts a checkout page in a web view and returns to the checkout flow when the page redirects to
 * an exit URL. createBinding sets up the toolbar and the web view's clients. setUrlToReturn parses
 * both URLs and starts loading. Each redirect then goes through onRedirect, which closes the
 * screen, shows an error for an unsupported scheme, or lets the page go on. Closing only invokes
 * the listener's onBackToCheckout, so nothing happens on close unless a listener was set through
 * setOnPageViewEventListener.
 */
package com.callevik.attendee.legacy.checkout

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.callevik.attendee.R
import com.callevik.attendee.databinding.CheckoutEmbeddedRedirectionFragmentBinding
import com.callevik.attendee.legacy.checkout.utilities.SchemeSupport
import com.callevik.attendee.legacy.common.components.StateLayout
import com.callevik.integrations.checkout.CheckoutOrderResultListener
import com.callevik.integrations.checkout.CheckoutWebView
import com.callevik.integrations.checkout.EmbeddedWebChromeClient
import com.callevik.integrations.checkout.EmbeddedWebViewClient
import com.callevik.integrations.checkout.WebViewClientLifecycleListeners
import com.callevik.legacy.common.logs.ELog
import com.callevik.platform.logger.Logger
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.DialogUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

@AndroidEntryPoint(CommonFragment::class)
class EmbeddedCheckoutRedirectionsFragment :
    Hilt_EmbeddedCheckoutRedirectionsFragment<CheckoutEmbeddedRedirectionFragmentBinding>() {

    @Inject
    lateinit var logger: Logger

    /**
     * Normalized checkout URL, reloaded in onViewStateRestored; stays null if parsing failed.
     */
    private var url: String? = null
    /**
     * Normalized exit URL; null when exitUrl fails to parse, which turns off exit matching in
     * onRedirect.
     */
    private var urlToReturn: String? = null

    /**
     * May be null, in which case closeActivity does nothing.
     */
    private var viewPagerCallback: CheckoutOrderResultListener? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) : CheckoutEmbeddedRedirectionFragmentBinding {
        val binding = CheckoutEmbeddedRedirectionFragmentBinding.inflate(inflater, container, false)

        setToolbar(binding.toolbar)
        binding.toolbar.setVisibility(View.VISIBLE)
        setActionBarTitle(R.string.checkout_redirection_activity_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_left_chunky_24dp)
        binding.toolbar.setNavigationOnClickListener { closeActivity() }

        configureWebView(binding.webview, binding.toolbar, binding.stateLayout)

        return binding
    }

    fun setOnPageViewEventListener(listener: CheckoutOrderResultListener?) {
        viewPagerCallback = listener
    }

    /**
     * Turns on JavaScript and attaches the chrome and view clients, wiring their callbacks to this
     * fragment's close and redirect handling.
     */
    private fun configureWebView(webView: CheckoutWebView, toolbar: Toolbar, layout: StateLayout) {
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)

        webView.settings.javaScriptEnabled = true

        // The checkout-URL callback reports the page's current URL paired with the web view's user
        // agent string.
        webView.webChromeClient = EmbeddedWebChromeClient(
            logger,
            onBackPress = ::onClose,
            onCheckoutUrl = {
                EmbeddedWebChromeClient.WebviewStatus(webView.url!! to webView.settings.userAgentString)
            },
        )
        // The toolbar shown during setup is hidden once a page finishes loading, and each page
        // start puts the state layout back into its loading state.
        webView.webViewClient = EmbeddedWebViewClient(
            logger,
            null,
            WebViewClientLifecycleListeners(
                onPageStarted = { _, _, _ -> layout.showLoadingState() },
                onPageFinished = { _, _ -> toolbar.visibility = View.GONE },
                onBackPressed = { webView.goBack() },
            ),
            layout,
            { uri, _ -> onRedirect(uri) },
            null,
        )
    }

    internal fun onClose() {
        closeActivity()
    }

    private fun onRedirect(redirectTo: Uri): Boolean {
        val urlString = redirectTo.toString()
        val binding = binding ?: return false

        // The match is a prefix test: the redirect target must start with the exit URL,
        // so a redirect to the exit URL with extra path or query also closes the screen.
        if (urlToReturn != null && urlString.startsWith(urlToReturn!!, ignoreCase = true)) {
            closeActivity()
            return true
        }

        // For a supported scheme the target is shown as the toolbar subtitle and loading
        // continues.
        if (SchemeSupport.isSupportedSchema(redirectTo)) {
            binding.toolbar.subtitle = urlString
        } else {
            DialogUtils.makeSimpleDialog(requireActivity(),
                R.string.error,
                R.string.checkout_redirection_unsupported_redirection).show()
            ELog.e("Can't handle scheme in checkout of type $urlString", Exception())
            return true
        }

        return false
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Reloads only after recreation with saved state and only if a parsed checkout URL exists.
        if (savedInstanceState != null && url != null) {
            binding?.webview?.loadUrl(url!!)
        }
    }

    private fun closeActivity() {
        viewPagerCallback?.onBackToCheckout?.invoke()
    }

    /**
     * Can be called before or after the view exists; the binding calls are null-safe, and url is
     * kept for a later restore.
     */
    fun setUrlToReturn(url: String, exitUrl: String) {
        var parsedUrl = url.toHttpUrlOrNull()
        this.url = parsedUrl?.toString()
        parsedUrl = exitUrl.toHttpUrlOrNull()
        urlToReturn = parsedUrl?.toString()

        if (this.url == null) {
            ELog.e("Ticket uri parsing fail", Exception(""))
        }

        binding?.stateLayout?.showLoadingState()
        // The subtitle shows the raw url argument, not the normalized one.
        binding?.toolbar?.subtitle = url
        // Skips loading if the checkout URL failed to parse, since this.url is then null; the error
        // log above runs first.
        this.url?.let { binding?.webview?.loadUrl(it) }
    }
}
