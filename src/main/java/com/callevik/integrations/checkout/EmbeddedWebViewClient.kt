/*
 * Supplies the WebView client for embedded pages: it forwards page, resource and error events to
 * optional listeners and decides which link clicks leave the WebView. Each listener call is
 * guarded twice, first by the nullable listener set and then by the view's lifecycle owner being
 * present and at least CREATED. The flag firstLoadComplete gates link handling. Until one page has
 * finished or become visible, every URL loads inside the WebView. After that, Callevik URLs go
 * through deep link resolution and other URLs go to the injected allLinksOnWebView strategy. SSL
 * errors are reported to develytics before the base class handles them.
 */
package com.callevik.integrations.checkout

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.language.core.feature.Feature
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.components.kotlin.lifecycleOwner
import com.callevik.legacy.components.ui.DefaultWebViewClient
import com.callevik.legacy.network.utilities.transport.isCallevikUrl
import com.callevik.platform.logger.Logger
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.ui.INetworkStateLayout
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.openUrlInChromeCustomTab
import com.callevik.shared.utilities.ScreenBuilder

import dagger.hilt.android.internal.managers.ViewComponentManager

/**
 * allLinksOnWebView is run with the hosting activity as receiver. Returning true means the link
 * was handled elsewhere and the WebView must not load it. Returning false lets the WebView load
 * it.
 */
class EmbeddedWebViewClient(
    private val logger: Logger,
    private val analyticsCategory: AnalyticsCategory?,
    private val webViewClientLifecycleListeners: WebViewClientLifecycleListeners?,
    stateLayout: INetworkStateLayout,
    private val allLinksOnWebView: Activity.(destinationUrl: Uri, category: AnalyticsCategory?) -> Boolean,
    private val develytics: Develytics?,
) : DefaultWebViewClient(stateLayout) {

    /**
     * [ALL_LINKS_ON_WEBVIEW] loads URLs on the webview, without opening a new window for external links
     */
    companion object {
        /**
         * Logs an EXTERNAL_LINK event only when a category is given. It always returns false, so
         * the WebView keeps loading the destination itself.
         */
        val ALL_LINKS_ON_WEBVIEW: Activity.(destinationUrl: Uri, category: AnalyticsCategory?) -> Boolean =
            { _, category: AnalyticsCategory? ->
                category?.let {
                    Analytics.logAnalyticsEvent(this, it, AnalyticsAction.EXTERNAL_LINK)
                }
                false
            }

        private val ALL_LINKS_ON_BROWSER: Activity.(destinationUrl: Uri, category: AnalyticsCategory?) -> Boolean =
            { redirectTo, category ->
                category?.let {
                    Analytics.logAnalyticsEvent(this, it, AnalyticsAction.EXTERNAL_LINK)
                }
                redirectTo.toString().let {
                    openUrlInChromeCustomTab(it, true)
                }
                true
            }
    }

    /**
     * Starts false and is set true by onPageFinished or onPageCommitVisible, whichever comes
     * first. Nothing in this class resets it.
     */
    private var firstLoadComplete = false

    /**
     * A null or empty URL returns false, which leaves loading to the WebView.
     */
    private fun SimpleWrapperActivity.shouldOverrideUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }

        // Only URLs recognised as Callevik URLs go through deep link resolution; any other URL
        // goes straight to allLinksOnWebView.
        return if (url.isCallevikUrl(applicationContext)) {
            // The URI is resolved with linkFromExternal = false because the link comes from inside
            // an in-app page.
            when (val action = deepLinkActivity().screenForUri(url.toUri(), linkFromExternal = false)) {
                is DeepLinkAction.ScreenBuilderNavigation -> {
                    // The last screen of the list is opened; an empty list falls back to
                    // allLinksOnWebView with the same URL and category.
                    action.screens.lastOrNull()?.let {
                        it.open(this)
                        true
                    } ?: allLinksOnWebView.invoke(this, url.toUri(), analyticsCategory)
                }
                is DeepLinkAction.CustomNavigation -> {
                    // Custom navigation runs with this activity and always consumes the URL.
                    action.navigation.invoke(this)
                    true
                }
            }
        } else {
            // Handle url with links outside callevik to third party platform
            allLinksOnWebView.invoke(this, url.toUri(), analyticsCategory)
        }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        webViewClientLifecycleListeners?.apply {
            // A WebView with no lifecycle owner, or one whose owner is not yet created or is
            // already destroyed, drops the event silently.
            view.lifecycleOwner?.withLifecycleAwareness {
                onLoading(webView = view, url = url, favicon = favicon)
            }
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        webViewClientLifecycleListeners?.apply {
            view.lifecycleOwner?.withLifecycleAwareness {
                onFinishLoad(webView = view, url = url)
            }
        }
        // Set after the listeners run, so onFinishLoad for the first page runs while links are
        // still not overridden.
        firstLoadComplete = true
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        webViewClientLifecycleListeners?.apply {
            // With a null view there is no lifecycle owner to check, so the listener is skipped.
            val webView = view ?: return@apply

            webView.lifecycleOwner?.withLifecycleAwareness {
                onLoadResource(webView = webView, url = url)
            }
        }
    }

    override fun onPageCommitVisible(view: WebView, url: String) {
        super.onPageCommitVisible(view, url)
        webViewClientLifecycleListeners?.apply {
            view.lifecycleOwner?.withLifecycleAwareness {
                onCommitVisible(view, url)
            }
        }
        // Marks the first load as complete even when the page becomes visible before
        // onPageFinished fires.
        firstLoadComplete = true
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        webViewClientLifecycleListeners?.apply {
            view.lifecycleOwner?.withLifecycleAwareness {
                onLoadError(view, request, error)
            }
        }
    }

    // Only HTTP errors of the main frame are forwarded to the listeners
    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        // The base class receives every HTTP error, including those from subframes and
        // subresources.
        super.onReceivedHttpError(view, request, errorResponse)

        if (request?.isForMainFrame == true) {
            webViewClientLifecycleListeners?.apply {
                view.lifecycleOwner?.withLifecycleAwareness {
                    onReceivedHttpError(view, request, errorResponse)
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        logger.i("EmbeddedWebViewClient", "Overriding $url")
        // Before the first load completes, every URL returns false and loads in place. Redirects
        // during the first page load therefore never trigger deep links or external handling. A
        // context that cannot be unwrapped to a SimpleWrapperActivity also yields false.
        return if (firstLoadComplete) {
            view.context.asSimpleWrapperActivity()?.shouldOverrideUrl(url) ?: false
        } else {
            false
        }
    }

    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail?): Boolean {
        // With no listeners the elvis operator returns the base class result. Otherwise the
        // listeners are notified and true tells the WebView the app has dealt with the lost
        // renderer.
        webViewClientLifecycleListeners?.onRenderProcessGone(view) ?: return super.onRenderProcessGone(view, detail)
        return true
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // Reported with the page URL currently held by the view and the numeric primary error
        // code.
        develytics?.trackError(
            Error.Network(
                name = "WebView: SSL error ${view.url}",
                feature = Feature.Checkout,
                info = "Primary error: ${error.primaryError} for request ${view.url}: with reason $error"
            )
        )
        // The decision to proceed or cancel is left to the base class after tracking.
        super.onReceivedSslError(view, handler, error)
    }

    // Unwraps Hilt fragment context wrappers to reach the hosting SimpleWrapperActivity
    private fun Context.asSimpleWrapperActivity(): SimpleWrapperActivity? {
        // Unwraps recursively: a FragmentContextWrapper around another FragmentContextWrapper is
        // peeled until an activity appears. Any other context type, including other ContextWrapper
        // kinds, gives null.
        return when (val context = this) {
            is SimpleWrapperActivity -> context
            is ViewComponentManager.FragmentContextWrapper -> context.baseContext.asSimpleWrapperActivity()
            else -> null
        }
    }

    private fun LifecycleOwner.withLifecycleAwareness(block: () -> Unit) {
        // CREATED, STARTED and RESUMED pass this check, while INITIALIZED and DESTROYED skip the
        // block.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            block.invoke()
        }
    }
}
