/*
 * Hosts a checkout redirect in a webview with a toolbar and decides, per redirect, whether to
 * close, load in place or reject. setUrlToReturn normalizes the start and exit URLs with OkHttp,
 * shows the loading state and loads the start URL. onRedirect then checks each target against the
 * exit URL and the supported schemes. Closing never finishes anything itself: it calls the
 * listener's backToCheckout, so a listener must be set first. Webview state is saved and restored
 * through the EmbeddedWebview helpers.
 */
package com.callevik.attendee.checkout

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.callevik.attendee.R
import com.callevik.attendee.checkout.utilities.OnPageViewEventListener
import com.callevik.attendee.checkout.utilities.SchemeSupport
import com.callevik.attendee.common.utilities.EmbeddedWebview
import com.callevik.attendee.databinding.CheckoutEmbeddedRedirectionFragmentBinding
import com.callevik.common.logs.ELog
import com.callevik.components.ui.IStateLayout
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.DialogUtils
import com.callevik.shared.utilities.ScreenBuilder
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class EmbeddedCheckoutRedirectionsFragment : CommonFragment<CheckoutEmbeddedRedirectionFragmentBinding>(), EmbeddedWebview {
    override var url: String? = null

    var viewPagerCallback: OnPageViewEventListener? = null

    /**
     * Holds the normalized exit URL, or null when exitUrl is not a parseable http or https URL;
     * null turns off close-on-redirect.
     */
    var urlToReturn: String? = null

    fun setOnPageViewEventListener(listener: OnPageViewEventListener?) {
        viewPagerCallback = listener
    }

    override val webView: WebView?
        get() = binding?.webview

    override val fragment: CommonFragment<*>
        get() = this

    override val webviewStateLayout: IStateLayout?
        get() = binding?.stateLayout

    override fun onClose() {
        closeActivity()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CheckoutEmbeddedRedirectionFragmentBinding {
        val binding = CheckoutEmbeddedRedirectionFragmentBinding.inflate(inflater, container, false)
        setToolbar(binding.toolbar)

        binding.toolbar.visibility = View.VISIBLE
        actionBarTitle = R.string.checkout_redirection_activity_title
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_left_chunky_24dp)

        binding.toolbar.setNavigationOnClickListener {
            closeActivity()
        }

        // Hands the webview and state layout to the EmbeddedWebview helpers used by loading and
        // state save and restore.
        init(binding.webview, binding.stateLayout)
        return binding
    }

    override fun setupWebview(webView: WebView) {
        webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        webView.settings.javaScriptEnabled = true
    }

    /**
     * Returns true when the fragment has handled the target and false to let the webview load it.
     * For example, with an exit URL ending in /done, a redirect to that URL plus a query closes
     * and returns true.
     */
    override fun onRedirect(redirectTo: Uri): Boolean {
        val schema = redirectTo.toString()
        // With no view bound, the target is left to the webview.
        val binding = binding ?: return false
        when {
            // The check passes when the redirect target begins with the exit URL, so extra path
            // or query on the exit URL also closes. A null exit URL never matches.
            urlToReturn?.let { schema.startsWith(it, true) } == true -> closeActivity()
            SchemeSupport.isSupportedSchema(redirectTo) -> {
                // Supported schemes are left for the webview to load
                binding.toolbar.subtitle = schema
                return false
            }
            else -> {
                // Unsupported schemes get an error dialog and a log entry, then fall through to
                // return true so nothing loads.
                DialogUtils.makeSimpleDialog(activity!!, R.string.error, R.string.checkout_redirection_unsupported_redirection).show()
                ELog.e("Can't handle scheme in checkout of type $schema", Exception())
            }
        }

        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(outState)
    }

    public override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        restoreState(savedInstanceState)
    }


    /**
     * Does nothing while no listener is set.
     */
    private fun closeActivity() {
        viewPagerCallback?.backToCheckout()
    }

    fun setUrlToReturn(url: String, exitUrl: String) {
        // toHttpUrlOrNull yields null for malformed or non-http(s) input, so this.url can be null
        // here.
        this.url = url.toHttpUrlOrNull()?.toString()
        this.urlToReturn = exitUrl.toHttpUrlOrNull()?.toString()
        if (this.url == null) {
            ELog.e("Ticket uri parsing fail", Exception(""))
        }

        binding?.stateLayout?.showLoadingState()
        (binding?.toolbar)?.subtitle = url
        loadUrl(this.url)
    }

    companion object {
        @JvmStatic
        fun screenBuilder() = ScreenBuilder(EmbeddedCheckoutRedirectionsFragment::class.java)
    }
}
