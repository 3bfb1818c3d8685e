/*
 * Shows a header and a web view whose HTML comes from a subclass-supplied description wrapped in a
 * template, reloaded on every resume. onResume loads the page directly when parentAvailable()
 * reports the data is present; otherwise updateParent shows a loading state, runs
 * updateDescriptionFromServer in a coroutine, then either loads the HTML or shows a network error
 * whose retry calls updateParent again. While the fragment is attached, link taps are intercepted:
 * secure Callevik URLs go to deep-link handling and all others open in a Chrome Custom Tab. The
 * template is the subclass's htmlTemplate or, when that is empty, an asset file.
 */
package com.callevik.attendee.common.fragments

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.callevik.attendee.databinding.CommonAbstractHtmlFragmentBinding
import com.callevik.attendee.deeplink.AttendeeDeepLinkActivity
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.nullIfNullOrEmpty
import com.callevik.components.ui.DefaultWebViewClient
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.network.utilities.transport.isCallevikSecureUrl
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.openUrlInChromeCustomTab
import android.net.Uri
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

/**
 * Asset read only when the subclass supplies no template of its own.
 */
private const val HTML_TEMPLATE_FILENAME = "defaultTemplate.html"

/**
 * Every occurrence of this token in the template is replaced by htmlDescription, so a template
 * without it shows no description.
 */
private const val HTML_DESCRIPTION_PLACEHOLDER = "{{event_description}}"

abstract class AbstractHtmlFragment : CommonFragment<CommonAbstractHtmlFragmentBinding>() {

    protected abstract val title: String
    protected abstract val subtitle: String
    protected abstract val htmlDescription: String
    /**
     * Null or empty means the asset template is used; if that is empty too, htmlDescription is
     * loaded without any template.
     */
    protected abstract val htmlTemplate: String?

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CommonAbstractHtmlFragmentBinding {
        return CommonAbstractHtmlFragmentBinding.inflate(inflater, container, false).apply {
            setToolbar(header.binding.toolbar)
            // Title and subtitle are read once here, so later changes to them are not shown until
            // the view is recreated.
            header.title = title
            header.subtitle = subtitle
            // JavaScript is enabled, so scripts in the template or description run.
            webview.settings.javaScriptEnabled = true
            webview.webChromeClient = object : WebChromeClient() {}
            webview.webViewClient = object : DefaultWebViewClient(stateLayout) {
                @Suppress("DEPRECATION")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    ELog.i("shouldOverrideUrlLoading: $url")
                    // Returning false while detached lets the web view load the URL itself
                    // instead.
                    val hostContext = context ?: return false
                    // Secure Callevik links are routed through deep-link handling; every other
                    // URL opens in a Chrome Custom Tab.
                    if (url.isCallevikSecureUrl(hostContext)) {
                        val screen = AttendeeDeepLinkActivity.instance(activity).screenForUri(Uri.parse(url), false)
                        when (screen) {
                            is DeepLinkAction.CustomNavigation -> {
                                screen.navigation.invoke(hostContext)
                            }
                            is DeepLinkAction.ScreenBuilderNavigation -> {
                                (screen.screens.nullIfNullOrEmpty()?.last())?.let { screenBuilder ->
                                    screenBuilder.open(activity)
                                } ?: activity?.let { openUrlInChromeCustomTab(activity = it, url, isSecure = true) }
                            }
                        }
                    } else {
                        activity?.let { openUrlInChromeCustomTab(activity = it, url, isSecure = true) }
                    }

                    // Returning true tells the web view the URL was handled, so the page itself
                    // does not navigate.
                    return true
                }
            }
        }
    }

    private fun loadHtmlOnWebView() {
        mBinding?.stateLayout?.showContentState()
        // The HTML is rebuilt by formatHtmlDesc on each call, so a description changed by the
        // server fetch shows on this load.
        mBinding?.webview?.loadDataWithBaseURL(
            null,
            formatHtmlDesc(),
            "text/html",
            "utf-8",
            ""
        )
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to the fragment either reloads the page or fetches
        // again.
        if (parentAvailable()) {
            loadHtmlOnWebView()
        } else {
            updateParent()
        }
    }

    protected abstract fun parentAvailable(): Boolean

    @Throws(ConnectionException::class)
    protected abstract suspend fun updateDescriptionFromServer()

    fun updateParent() {
        mBinding?.stateLayout?.showLoadingState()
        launch {
            try {
                // A ConnectionException from the fetch goes to parentUpdateFailed; on success the
                // content state is shown and the HTML loaded.
                updateDescriptionFromServer()
                parentUpdateSucceeded()
            } catch (e: ConnectionException) {
                parentUpdateFailed(e)
            }
        }
    }

    fun parentUpdateSucceeded() {
        mBinding?.stateLayout?.showContentState()
        loadHtmlOnWebView()
    }

    fun parentUpdateFailed(e: ConnectionException) {
        // The retry lambda re-enters updateParent, repeating the loading state and the fetch.
        mBinding?.stateLayout?.showNetworkError(e) { this.updateParent() }
        // The header is expanded, animated, together with the error state.
        binding?.header?.setExpanded(true, true)
    }

    /**
     * Example: template "<body>{{event_description}}</body>" with description "<p>Hi</p>" gives
     * "<body><p>Hi</p></body>".
     */
    private fun formatHtmlDesc(): String {
        var formattedHtml = htmlDescription
        var htmlTemplate = htmlTemplate
        if (TextUtils.isEmpty(htmlTemplate)) {
            // The asset is read again on every load when no template is supplied.
            htmlTemplate = getHtmlTemplateFromFile()
        }
        if (!TextUtils.isEmpty(htmlTemplate)) {
            formattedHtml = htmlTemplate!!.replace(oldValue = HTML_DESCRIPTION_PLACEHOLDER, newValue = formattedHtml)
        }

        return formattedHtml
    }

    private fun getHtmlTemplateFromFile(): String? {
        var fileHtml: String? = null
        try {
            val inputStream = activity?.assets?.open(HTML_TEMPLATE_FILENAME)
            val builder = StringBuilder()
            // A null activity gives a null stream, and the resulting exception is caught below, so
            // null is returned and the description loads unwrapped.
            val reader = BufferedReader(InputStreamReader(inputStream!!, StandardCharsets.UTF_8))
            var line = reader.readLine()
            while (line != null) {
                builder.append(line)
                // Lines are rejoined with '\n', so the result always ends with a newline.
                builder.append('\n')
                line = reader.readLine()
            }
            fileHtml = builder.toString()
        } catch (e: Exception) {
            ELog.e("error while tryingto open template file $HTML_TEMPLATE_FILENAME", e)
        }

        return fileHtml
    }
}
