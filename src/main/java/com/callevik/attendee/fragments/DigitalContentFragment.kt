/*
 * Shows a web page inside a WebView for a title and URL passed in through screenBuilder's extras.
 * createBinding sets up the toolbar and configures the WebView's user agent, link handling and
 * JavaScript dialog logging. Loading is deferred to onViewStateRestored, which either restores
 * saved WebView history or loads the URL, sending the saved auth token as a header when there is
 * one. onStop and onSaveInstanceState snapshot the WebView history so it can come back after
 * recreation.
 */
package com.callevik.attendee.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.callevik.attendee.databinding.DigitalContentFragmentBinding
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.InstanceState
import com.callevik.common.utilities.phoneInfo
import com.callevik.components.ui.CertificateAwareWebViewClient
import com.callevik.components.ui.IStateLayout
import com.callevik.network.utilities.settings.getHost
import com.callevik.network.utilities.transport.HttpClientFactory
import com.callevik.network.utilities.transport.LocalizedHostProvider
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.AuthUtils
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.Tweak
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen
import java.util.Locale

class DigitalContentFragment : CommonFragment<DigitalContentFragmentBinding>() {
    /**
     * The "title" and "url" keys match the extras written by screenBuilder, and both are required,
     * so the screen cannot be built without them.
     */
    @InstanceState(required = true, value = "title") private lateinit var title: String
    @InstanceState(required = true, value = "url") private lateinit var url: String
    @InstanceState private var webviewState: Bundle? = null

    /**
     * This runs after instance state is populated, since setActionBarTitle reads the lateinit
     * title and would throw if it were still unset.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DigitalContentFragmentBinding =
        DigitalContentFragmentBinding.inflate(inflater, container, false).apply {
            setToolbar(toolbar)
            setActionBarTitle(title)
            buildWebView(this)
        }

    override fun onStart() {
        super.onStart()
        logGAScreen("DigitalLinksPage")
    }

    private fun buildWebView(binding: DigitalContentFragmentBinding) {
        // If the fragment is detached, the WebView keeps its default settings and clients.
        val context = context ?: return

        // When phone info is unavailable, the version is empty and the user agent ends in
        // "Attendee/".
        val version = activity?.applicationContext?.phoneInfo?.appVersion ?: ""

        binding.webview.settings.apply {
            javaScriptEnabled = true
            // Appends to the WebView's default agent rather than replacing it.
            userAgentString = "${binding.webview.settings.userAgentString} Mobile Callevik/Attendee/${version}"
        }

        // Hostname verification is the inverse of the SSL_PINNING tweak, so enabling that tweak
        // turns verification off.
        binding.webview.webViewClient = object : CertificateAwareWebViewClient(
            errorLayout = binding.stateLayout as IStateLayout,
            extraTrustedAuthorities = HttpClientFactory.getTrustManagers(binding.webview.context),
            hostnameVerificationEnabled = !Tweak.SSL_PINNING.enabled(binding.webview.context)
        ) {
            // Returning false keeps the navigation in this WebView, and returning true means the
            // URL was handed to another app.
            override fun shouldOverrideUrlLoading(view: android.webkit.WebView?, url: String): Boolean {
                ELog.i("shouldOverrideUrlLoading: url: $url")

                val uri = Uri.parse(url)
                // Own https hosts stay in the webview, everything else opens externally
                if (uri.scheme.equals("https", ignoreCase = true) &&
                    LocalizedHostProvider.whitheListTLD.any {
                        uri.host.equals("www.${getHost(context)}$it", ignoreCase = true)
                    }
                ) {
                    return false
                }
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // If no app can handle the URI, the exception is ignored and true is still
                // returned, so the tap does nothing.
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
                return true
            }
        }

        binding.webview.webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(view: android.webkit.WebView, url: String, message: String, result: JsResult): Boolean {
                // A fresh Exception is passed only to capture the stack trace, and the default
                // dialog behaviour still follows.
                ELog.e("webview tried to show an alert ($message)", Exception())
                return super.onJsAlert(view, url, message, result)
            }

            override fun onJsConfirm(view: android.webkit.WebView, url: String, message: String, result: JsResult): Boolean {
                ELog.e("webview tried to show a confirm ($message)", Exception())
                return super.onJsConfirm(view, url, message, result)
            }

            override fun onJsPrompt(
                view: android.webkit.WebView,
                url: String,
                message: String,
                defaultValue: String,
                result: JsPromptResult
            ): Boolean {
                ELog.e("webview tried to show a prompt ($message)", Exception())
                return super.onJsPrompt(view, url, message, defaultValue, result)
            }

            override fun onConsoleMessage(message: String, lineNumber: Int, sourceID: String) {
                // Locale.US keeps the line number formatted with ASCII digits regardless of device
                // locale.
                ELog.i(String.format(Locale.US, "%d: %s", lineNumber, message))
            }

            override fun onCloseWindow(window: android.webkit.WebView) {
                super.onCloseWindow(window)
                ELog.i("webview window closed")
                // A page calling window.close() hands control to goBack.
                goBack()
            }
        }
    }

    override fun onBackPressed() {
        // BACK_BUTTON (system back) and BACK (toolbar up) are logged separately, each labelled
        // with the page title.
        logGAEvent(Analytics.GAAction.BACK_BUTTON, title)
        super.onBackPressed()
    }

    override fun onUpPressed() {
        logGAEvent(Analytics.GAAction.BACK, title)
        super.onUpPressed()
    }

    override fun onStop() {
        ELog.i("Saving webview state")
        // Without a binding (view already destroyed), nothing is saved.
        binding?.let { binding ->
            webviewState = Bundle()
            binding.webview.saveState(webviewState!!)
        }
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The WebView history is written into outState before super so it travels with the
        // fragment's own saved state.
        saveWebViewState(outState)
        super.onSaveInstanceState(outState)
    }

    private fun saveWebViewState(outState: Bundle) {
        binding?.webview?.saveState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // A fresh URL load happens when there is no saved bundle, no binding, or restoreState
        // returns null because nothing could be restored.
        if (savedInstanceState?.let { binding?.webview?.restoreState(it) } == null) {
            initWebView()
        }
    }

    private fun initWebView() {
        val activity = activity ?: return
        // The token may be null, and loadUrl then loads without the header.
        loadUrl(url = url, authToken = AuthUtils.getSavedAuthToken(activity))
    }

    private fun loadUrl(url: String, authToken: String?) {
        binding?.webview?.clearHistory()

        ELog.i("loadUrl: $url")
        // Both null and empty tokens fall through to a plain load with no auth header.
        if (!authToken.isNullOrEmpty()) {
            val headers = HashMap<String, String>()
            headers["X-Eb-Auth-Token"] = authToken
            binding?.webview?.loadUrl(url, headers)
        } else {
            binding?.webview?.loadUrl(url)
        }
    }

    companion object {
        fun screenBuilder(
            category: Analytics.GACategory,
            title: String,
            url: String
        ): ScreenBuilder =
            ScreenBuilder(DigitalContentFragment::class.java)
                .setGaCategory(category)
                .putExtra("title", title)
                .putExtra("url", url)
    }
}
