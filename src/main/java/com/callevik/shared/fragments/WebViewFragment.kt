/*
 * Shows one web page in a fragment, using a title, URL, share flag and saved web view state held
 * as instance state. createBinding sets up the toolbar and configures the web view. onStart then
 * either restores the saved web view Bundle, or clears cookies and loads the URL with headers
 * taken from authentication.onLogged. onStop and onSaveInstanceState both write the web view into
 * webviewState, so the next onStart restores the page instead of reloading it. After the first
 * page is shown, link taps go through the activity's deep-link resolver, and page script can call
 * closeWindow on the "Android" bridge to go back.
 */
package com.callevik.shared.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.callevik.auth.Authentication
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import com.callevik.legacy.components.ui.DefaultWebViewClient
import com.callevik.legacy.network.utilities.transport.HttpConnectionUtility
import com.callevik.shared.R
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.databinding.WebviewFragmentBinding
import com.callevik.shared.utilities.logAnalyticsEvent
import com.callevik.shared.utilities.openUrlInChromeCustomTab
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.SharedShareUtils

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import javax.inject.Inject

/**
 * A fragment that hosts a web view
 */
@AndroidEntryPoint(UiVisibilityMonitoringFragment::class)
class WebViewFragment : Hilt_WebViewFragment<WebviewFragmentBinding>() {

    @InstanceState(required = true, value = "title")
    private lateinit var title: String

    @InstanceState(required = true, value = "url")
    private lateinit var url: String

    @InstanceState("showShare")
    private var showShare: Boolean = false

    /**
     * Stays null until the first save; while it is null, onStart clears cookies and loads the URL
     * fresh instead of restoring.
     */
    @InstanceState
    private var webviewState: Bundle? = null

    @Inject
    lateinit var authentication: Authentication

    /**
     * title is read here, so it must already be set; reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = WebviewFragmentBinding.inflate(inflater, container, false).apply {
        setToolbar(toolbar)
        this@WebViewFragment.setActionBarTitle(title)
        buildWebView(this)
    }

    override fun onBackPressed() {
        logAnalyticsEvent(AnalyticsAction.BACK, title)
        super.onBackPressed()
    }

    override fun onUpPressed() {
        logAnalyticsEvent(AnalyticsAction.BACK, title)
        super.onUpPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The share item is added only when showShare is true, and it defaults to false.
        if (showShare) {
            inflater.inflate(R.menu.share, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The click is consumed (true) even when no activity is attached and nothing is shared.
        return if (item.itemId == R.id.menu_item_share) {
            logAnalyticsEvent(AnalyticsAction.SHARE, title)

            activity?.let {
                SharedShareUtils.shareLink(it, title, url)
            }
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        ELog.i("Saving webview state")
        // Saves on every stop, so returning to the fragment restores the page and its back/forward
        // history instead of reloading it.
        saveWebViewState()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        saveWebViewState()
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // A detached fragment loads and restores nothing.
        activity ?: return

        if (webviewState != null) {
            ELog.i("restoring webview state")
            // The !! is needed because a mutable property can't be smart-cast after the null
            // check.
            binding?.webview?.restoreState(webviewState!!)
        } else {
            ELog.i("no state to restore")
            // Cookies are cleared only on a fresh load, so a restored page keeps its cookies.
            clearCookiesAndCache()
            // onLogged picks the header map: the first lambda gives no headers, and the second
            // gives "Authorization: Bearer <token>".
            binding?.webview?.loadUrl(url, authentication.onLogged({ emptyMap() }, { token ->
                return@onLogged mutableMapOf("Authorization" to "Bearer $token")
            }))
        }
    }

    private fun saveWebViewState() {
        // Without a view binding, the earlier snapshot in webviewState is kept.
        val binding = binding ?: return

        // Each save writes into a new Bundle that replaces the earlier snapshot.
        webviewState = Bundle().also {
            binding.webview.saveState(it)
        }
    }

    /**
     * Clears all cookies
     */
    fun clearCookiesAndCache() {
        // Only cookies are removed, for all sites. The call is asynchronous, and passing null
        // means no completion callback.
        CookieManager.getInstance().removeAllCookies(null)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun buildWebView(binding: WebviewFragmentBinding) {
        // Without a context, the web view keeps its default clients and settings.
        val context = context ?: return

        binding.webview.webViewClient = object : DefaultWebViewClient(binding.stateLayout) {
            // Belongs to this client instance, so it starts false each time buildWebView runs.
            private var firstLoadComplete: Boolean = false

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                firstLoadComplete = true
            }

            // Whichever of these two callbacks fires first ends the initial-load phase.
            override fun onPageCommitVisible(view: WebView, url: String) {
                super.onPageCommitVisible(view, url)
                firstLoadComplete = true
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                ELog.i("overriding $url")

                // Redirects during the first load stay inside the web view.
                if (!firstLoadComplete) {
                    return false // Initial load happens normally
                }

                // Under any other host activity, the web view loads the link itself.
                val activity = activity as? SimpleWrapperActivity ?: return false
                val deepLinkActivity = activity.deepLinkActivity()

                // Links in the page are resolved as links from inside the app.
                when (val screenInstructions = deepLinkActivity.screenForUri(Uri.parse(url), linkFromExternal = false)) {
                    is DeepLinkAction.ScreenBuilderNavigation -> {
                        // Only the last screen is opened. A null or empty list leads to the
                        // custom-tab fallback.
                        val screenBuilder = screenInstructions.screens.nullIfNullOrEmpty()?.last() as ScreenBuilder?
                        screenBuilder?.open(activity) ?: run {
                            // No screen handles the link, so it is opened in a custom tab
                            this@WebViewFragment.logAnalyticsEvent(AnalyticsAction.EXTERNAL_LINK)
                            this@WebViewFragment.activity?.openUrlInChromeCustomTab(url, true)
                        }
                    }
                    is DeepLinkAction.CustomNavigation -> {
                        // Navigation runs with the fragment's context captured in buildWebView.
                        screenInstructions.navigation(context)
                    }
                    else -> {
                        // Other actions do nothing, but the link is still consumed because the
                        // method returns true.
                        Unit
                    }
                }
                return true
            }
        }

        binding.webview.webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
                // Exception() is created only so the log records a stack trace; the default
                // handling still runs.
                ELog.e("webview tried to show an alert ($message)", Exception())
                return super.onJsAlert(view, url, message, result)
            }

            override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
                ELog.e("webview tried to show a confirm ($message)", Exception())
                return super.onJsConfirm(view, url, message, result)
            }

            override fun onJsPrompt(view: WebView, url: String, message: String, defaultValue: String, result: JsPromptResult): Boolean {
                ELog.e("webview tried to show a prompt ($message)", Exception())
                return super.onJsPrompt(view, url, message, defaultValue, result)
            }

            override fun onConsoleMessage(message: String, lineNumber: Int, sourceID: String) {
                ELog.i(String.format(Locale.US, "%d: %s", lineNumber, message))
            }

            override fun onCloseWindow(window: WebView) {
                super.onCloseWindow(window)
                ELog.i("webview window closed")
                // When the page closes its window, the fragment navigates back.
                goBack()
            }
        }

        // Page requests carry the app's shared user agent.
        binding.webview.settings.userAgentString = HttpConnectionUtility.userAgent
        binding.webview.settings.javaScriptEnabled = true

        // Every page loaded here sees this object as window.Android.
        binding.webview.addJavascriptInterface(WebAppInterface(context), "Android")
    }

    inner class WebAppInterface(private val context: Context) {
        @JavascriptInterface
        fun closeWindow() {
            goBack()
        }
    }

    companion object {
        /**
         * Creates a screen builder for this fragment.
         */
        fun screenBuilder(title: String, url: String, showShare: Boolean, category: AnalyticsCategory) = ScreenBuilder(WebViewFragment::class.java)
            .setAnalyticsCategory(category)
            .putExtra("title", title)
            .putExtra("url", url)
            .putExtra("showShare", showShare)
    }
}
