/*
 * Shows a web form for reporting one event and closes itself once the form is done. screenBuilder
 * puts the event's id, name, URL and country into extras under the same keys the four
 * @InstanceState fields use. createBinding configures the WebView, builds the form URL from the
 * web host plus those values, and loads it. The inner client keeps navigation on the form's host
 * and path, closes the screen on the host root or a success page, and sends every other link to a
 * custom tab. It also reports load and error outcomes to Develytics. onDestroyView tears the
 * WebView down.
 */
package com.callevik.attendee.legacy.report

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Event
import com.callevik.android.configuration.environment.usecase.GetWebHost
import com.callevik.android.language.core.feature.Feature
import com.callevik.attendee.R
import com.callevik.attendee.databinding.ReportWebviewFragmentBinding
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.components.ui.DefaultWebViewClient
import com.callevik.legacy.components.ui.IStateLayout
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.openUrlInChromeCustomTab
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@SuppressLint("SetJavaScriptEnabled")
@AndroidEntryPoint(CommonFragment::class)
class ReportEventWebViewFragment : Hilt_ReportEventWebViewFragment<ReportWebviewFragmentBinding>() {

    companion object {
        private const val EXTRA_EVENT_ID = "event_id"
        private const val EXTRA_EVENT_NAME = "event_name"
        private const val EXTRA_EVENT_URL = "event_url"
        private const val EXTRA_EVENT_COUNTRY = "event_country"

        /**
         * Creates a [ScreenBuilder] to create a [ReportEventWebViewFragment].
         *
         * @param eventId The ID of the event to report.
         * @param eventName The name of the event.
         * @param eventUrl The URL of the event.
         * @param eventCountry The country of the event.
         * @param category analytics category
         */
        fun screenBuilder(
            eventId: String,
            eventName: String,
            eventUrl: String,
            eventCountry: String,
            category: AnalyticsCategory,
        ): ScreenBuilder = ScreenBuilder(ReportEventWebViewFragment::class.java)
            .setAnalyticsCategory(category)
            .putExtra(EXTRA_EVENT_ID, eventId)
            .putExtra(EXTRA_EVENT_NAME, eventName)
            .putExtra(EXTRA_EVENT_URL, eventUrl)
            .putExtra(EXTRA_EVENT_COUNTRY, eventCountry)
    }

    /**
     * getWebHost is invoked as a function in two places: to build the form URL and to find the
     * host that navigation is compared against.
     */
    @Inject
    lateinit var getWebHost: GetWebHost

    @Inject
    lateinit var develytics: Develytics

    /**
     * buildReportUrl reads all four lateinit fields, and reading any of them before it is set
     * throws UninitializedPropertyAccessException.
     */
    @InstanceState(required = true, value = EXTRA_EVENT_ID)
    lateinit var eventId: String

    @InstanceState(required = true, value = EXTRA_EVENT_NAME)
    lateinit var eventName: String

    @InstanceState(required = true, value = EXTRA_EVENT_URL)
    lateinit var eventUrl: String

    @InstanceState(required = true, value = EXTRA_EVENT_COUNTRY)
    lateinit var eventCountry: String

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ReportWebviewFragmentBinding {
        // Inflated with attachToRoot false. Inside apply, setupWebView runs before loadUrl so that
        // the settings and client already cover the first page load.
        return ReportWebviewFragmentBinding
            .inflate(inflater, container, false).apply {
                setToolbar(toolbar)
                toolbar.setNavigationIcon(R.drawable.ic_cross_24dp)
                toolbarTitle.setText(R.string.report_event_title)
                setupWebView(webView, this)
                val reportUrl = buildReportUrl()
                webView.loadUrl(reportUrl)
            }
    }

    /**
     * JavaScript and DOM storage are turned on for the form. File and content access are off,
     * mixed content is never allowed, and safe browsing is on.
     */
    private fun setupWebView(webView: WebView, binding: ReportWebviewFragmentBinding) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = false
            allowContentAccess = false
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            safeBrowsingEnabled = true
        }
        // The client receives the state layout so that page callbacks can switch between content
        // and error states.
        webView.webViewClient = ReportEventWebViewClient(binding.stateLayout)
    }

    private fun buildReportUrl(): String {
        // For a web host H, the base becomes H + "/rte/submit/report-event/".
        val baseUrl = getWebHost() + "/rte/submit/report-event/"
        // appendQueryParameter encodes each value. With the default locale en_US, for example, the
        // query carries locale=en_US, after event_id, event_name, event_url and
        // is_mobile_app=true.
        return Uri.parse(baseUrl).buildUpon().apply {
            appendQueryParameter("event_id", eventId)
            appendQueryParameter("event_name", eventName)
            appendQueryParameter("event_url", eventUrl)
            appendQueryParameter("is_mobile_app", "true")
            appendQueryParameter("locale", Locale.getDefault().toString())
            appendQueryParameter("country", eventCountry)
        }.build().toString()
    }

    /**
     * This is an inner class so that it can read the fragment's event fields, activity, develytics
     * and getWebHost.
     */
    private inner class ReportEventWebViewClient(
        stateLayout: IStateLayout,
    ) : DefaultWebViewClient(stateLayout) {

        /**
         * This is the older String overload, and both overloads defer to handleUrlNavigation. A
         * null URL returns false, which lets the WebView load it.
         */
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return url?.let { handleUrlNavigation(it) } ?: false
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {
            return request?.url?.toString()?.let { handleUrlNavigation(it) } ?: false
        }

        /**
         * The content-or-error event is tracked only when stateLayout is non-null.
         */
        override fun onPageFinished(view: WebView, url: String) {
            stateLayout?.let { layout ->
                if (layout.state != IStateLayout.State.ERROR) {
                    // Content is shown only when the layout is not already in ERROR, so a failed
                    // load stays on its error view when the finish callback follows.
                    layout.showContentState()
                    develytics.trackEvent(
                        Event.UseCase(
                            name = "Report Event WebView Loaded Successfully",
                            feature = Feature.Listings,
                            info = "Event: $eventName, URL: $url",
                        ),
                    )
                } else {
                    develytics.trackEvent(
                        Event.UseCase(
                            name = "Report Event WebView Page Finished But Error State",
                            feature = Feature.Listings,
                            info = "Event: $eventName, URL: $url",
                        ),
                    )
                }
            }

            // This is a substring test on the whole URL, so the text anywhere in it, including the
            // query, counts as success.
            if (url.contains("report-event/success")) {
                develytics.trackEvent(
                    Event.UseCase(
                        name = "Report Event Submitted Successfully",
                        feature = Feature.Listings,
                        info = "Event: $eventName",
                    ),
                )
                // Closes the screen through the back dispatcher. If the fragment has no activity,
                // nothing happens.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            // The parent handling runs after the success check and the state update.
            super.onPageFinished(view, url)
        }

        /**
         * A null errorResponse or request shows up as "null" in the tracked info string.
         */
        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?,
        ) {
            develytics.trackError(
                com.callevik.android.analytics.develytics.Error.Network(
                    name = "Report Event WebView HTTP Error",
                    feature = Feature.Listings,
                    info = "Status: ${errorResponse?.statusCode}, " +
                        "URL: ${request?.url}, Event: $eventName",
                ),
            )
            super.onReceivedHttpError(view, request, errorResponse)
        }

        /**
         * Only this older four-argument form of onReceivedError is overridden here.
         */
        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?,
        ) {
            develytics.trackError(
                com.callevik.android.analytics.develytics.Error.Network(
                    name = "Report Event WebView Error",
                    feature = Feature.Listings,
                    info = "Error: $description (code: $errorCode), " +
                        "URL: $failingUrl, Event: $eventName",
                ),
            )
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        /**
         * Returns false to let the WebView load the URL itself and true when the URL was handled
         * here. For example, on the web host, "/rte/submit/report-event/step" loads in place, "/"
         * or an empty path closes the screen, and any other host or path opens in a custom tab.
         */
        private fun handleUrlNavigation(url: String): Boolean {
            val parsedUrl = Uri.parse(url)
            val urlHost = parsedUrl.host.orEmpty()
            val urlPath = parsedUrl.path.orEmpty()

            // The web host is parsed again on each navigation, and only its host part is compared.
            val baseHost = Uri.parse(getWebHost()).host.orEmpty()

            // The report path is checked first, because a root path on the same host would
            // otherwise close the form.
            return when {
                // Allow navigation within the report form
                urlHost == baseHost && urlPath.contains("/rte/submit/report-event") -> {
                    false
                }
                // Close on home path or root
                urlHost == baseHost && (urlPath == "/" || urlPath.isEmpty()) -> {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                    true
                }
                // Handle other URLs
                else -> {
                    // This covers the same host on paths outside the form, as well as every other
                    // host.
                    activity?.openUrlInChromeCustomTab(url, false)
                    true
                }
            }
        }
    }

    /**
     * The WebView is torn down before super.onDestroyView(). The binding is read with safe calls,
     * so this step is skipped when it is null.
     */
    override fun onDestroyView() {
        binding?.webView?.run {
            stopLoading()
            clearHistory()
            clearCache(true)
            removeAllViews()
            // destroy() comes last, after loading has stopped and the child views have been
            // removed.
            destroy()
        }
        super.onDestroyView()
    }
}
