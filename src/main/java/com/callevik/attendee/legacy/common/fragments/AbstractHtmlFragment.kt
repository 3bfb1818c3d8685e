/*
 * Shows an HTML description in a WebView under a header toolbar, wrapping it in a template before
 * loading it. On each resume, subclasses report through parentAvailable whether the description is
 * ready. If it is, the HTML is loaded at once. Otherwise updateDescriptionFromServer runs in a
 * coroutine while the state layout shows loading, and then either the HTML loads or a network
 * error appears whose retry repeats the update. Tapped links that pass the secure-URL check go
 * through deep-link resolution, and all other links open in a Chrome custom tab.
 */
package com.callevik.attendee.legacy.common.fragments

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.callevik.attendee.databinding.CommonAbstractHtmlFragmentBinding
import com.callevik.attendee.legacy.deeplink.AttendeeDeepLinkActivity
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.components.ui.DefaultWebViewClient
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.network.utilities.transport.isCallevikSecureUrl
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.openUrlInChromeCustomTab
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

/**
 * Asset file read as the fallback template when the subclass supplies none.
 */
private const val HTML_TEMPLATE_FILENAME = "defaultTemplate.html"
/**
 * Every occurrence of this token in the template is replaced by the description, so a template
 * without it renders without the description.
 */
private const val HTML_DESCRIPTION_PLACEHOLDER = "{{event_description}}"

/**
 * Fragment that can load html on a WebView.
 */
internal abstract class AbstractHtmlFragment : CommonFragment<CommonAbstractHtmlFragmentBinding>() {

    protected abstract val title: String?
    protected abstract val subtitle: String?
    protected abstract val htmlDescription: String
    /**
     * A null or empty value makes formatHtmlDesc fall back to the asset template.
     */
    protected abstract val htmlTemplate: String?
    protected abstract fun parentAvailable(): Boolean
    /**
     * Called only from updateParent, where only a ConnectionException is turned into the error
     * state.
     */
    protected abstract suspend fun updateDescriptionFromServer()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = CommonAbstractHtmlFragmentBinding.inflate(inflater, container, false).apply {
        setToolbar(header.binding.toolbar)
        header.setTitle(title)
        header.setSubtitle(subtitle)
        webview.settings.javaScriptEnabled = true
        webview.webChromeClient = object : WebChromeClient() {}
        webview.webViewClient = object : DefaultWebViewClient(stateLayout) {
            // Returning true for each URL keeps the WebView itself from navigating; only a missing
            // context returns false and lets the WebView load the URL.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                ELog.i("shouldOverrideUrlLoading: $url")
                val context = context ?: return false

                return if (isCallevikSecureUrl(url, context)) {
                    // Custom navigations run directly, while screen-builder navigations open the
                    // last listed screen and fall back to a custom tab when the list is null or
                    // empty.
                    when (val action = AttendeeDeepLinkActivity.instance(activity as Context).screenForUri(Uri.parse(url), false)) {
                        is DeepLinkAction.CustomNavigation -> action.navigation.invoke(context)
                        is DeepLinkAction.ScreenBuilderNavigation -> {
                            action.screens?.lastOrNull()?.let {
                                it.open(activity as Context)
                            } ?: activity?.openUrlInChromeCustomTab(url, true)
                        }
                    }
                    true
                } else {
                    activity?.openUrlInChromeCustomTab(url, true)
                    true
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (parentAvailable()) {
            loadHtmlOnWebView()
        } else {
            updateParent()
        }
    }

    private fun loadHtmlOnWebView() {
        mBinding?.stateLayout?.showContentState()
        // The base URL is null and the history URL is empty; the declared encoding matches the
        // UTF-8 reading of the template.
        mBinding?.webview?.loadDataWithBaseURL(
            null,
            formatHtmlDesc(),
            "text/html",
            "utf-8",
            ""
        )
    }

    private fun formatHtmlDesc(): String {
        var html = htmlDescription
        var htmlTemplate = htmlTemplate

        // Check if the template included from the caller is empty. If it is, use the default
        // template, from the html file
        if (TextUtils.isEmpty(htmlTemplate)) {
            htmlTemplate = getHtmlTemplateFromFile()
        }

        // If there's a valid template, place the description inside of it
        if (!TextUtils.isEmpty(htmlTemplate)) {
            // For example, template "<body>{{event_description}}</body>" with description
            // "<p>Hi</p>" gives "<body><p>Hi</p></body>"; if both templates are empty, the bare
            // description is loaded.
            html = htmlTemplate!!.replace(HTML_DESCRIPTION_PLACEHOLDER, html)
        }
        return html
    }

    /**
     * Read the template from the html file
     *
     * @return  The html template, or null if it was unavailable
     */
    private fun getHtmlTemplateFromFile(): String? {
        return try {
            // With no activity the stream is null, so building the reader fails; the catch below
            // then returns null.
            val `is` = activity?.assets?.open(HTML_TEMPLATE_FILENAME)
            val builder = StringBuilder()

            val reader = BufferedReader(
                    InputStreamReader(`is`, StandardCharsets.UTF_8)
            )
            var line = reader.readLine()
            while (line != null) {
                // readLine strips line terminators, so a newline is added back after every line,
                // including the last.
                builder.append(line).append('\n')
                line = reader.readLine()
            }

            builder.toString()
        } catch (e: Exception) {
            ELog.e("error while tryingto open template file $HTML_TEMPLATE_FILENAME", e)
            null
        }
    }

    /**
     * Updates the description from the server.
     */
    fun updateParent() {
        // The loading state stays until the coroutine ends in success or in a connection error.
        mBinding?.stateLayout?.showLoadingState()
        launch {
            try {
                updateDescriptionFromServer()
                parentUpdateSucceeded()
            } catch (e: ConnectionException) {
                parentUpdateFailed(e)
            }
        }
    }

    /**
     * Shows the content and loads the html once the description has been updated.
     */
    fun parentUpdateSucceeded() {
        mBinding?.stateLayout?.showContentState()
        loadHtmlOnWebView()
    }

    fun parentUpdateFailed(e: ConnectionException) {
        // The retry action reruns the whole server update, loading state included.
        mBinding?.stateLayout?.showNetworkError(e) { updateParent() }
        binding?.header?.setExpanded(true, true)
    }

}
