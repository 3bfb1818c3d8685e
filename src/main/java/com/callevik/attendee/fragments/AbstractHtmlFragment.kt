/*
 * Base for screens that show an HTML description in a WebView under a collapsing header.
 * Subclasses supply the text, an optional template, the titles and a server refresh. On resume, if
 * parentAvailable reports the data as ready, the HTML loads at once. Otherwise updateParent shows
 * a loading state, runs updateDescriptionFromServer in a coroutine, and then either loads the HTML
 * or shows a network error whose retry calls updateParent again. The description is pasted into
 * the subclass template, or failing that the bundled asset template, wherever the placeholder
 * appears. Links tapped in the page never load inside the WebView; they open an in-app screen or a
 * custom tab instead.
 */
package com.callevik.attendee.fragments

import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.callevik.attendee.activities.AttendeeDeepLinkActivity
import com.callevik.attendee.databinding.AbstractHtmlFragmentBinding
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.openUrlInChromeCustomTab
import com.callevik.components.ui.CertificateAwareWebViewClient
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.network.utilities.transport.HttpClientFactory
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.launch
import com.callevik.shared.utilities.Tweak
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

abstract class AbstractHtmlFragment : CommonFragment<AbstractHtmlFragmentBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AbstractHtmlFragmentBinding {
        val binding = AbstractHtmlFragmentBinding.inflate(inflater, container, false)
        setToolbar(binding.header.binding.toolbar)
        binding.header.title = title
        binding.header.subtitle = subtitle

        val webView = binding.webview

        webView.settings.javaScriptEnabled = true
        webView.webChromeClient = object : WebChromeClient() {}

        val stateLayout = binding.stateLayout
        val trustManagers = HttpClientFactory.getTrustManagers(context!!)
        // Holds true only when the SSL_PINNING tweak is disabled, and is passed as the third
        // argument of the certificate-aware client.
        val sslPinningTweakEnabled = !Tweak.SSL_PINNING.enabled(context!!)

        webView.webViewClient = object : CertificateAwareWebViewClient(
            stateLayout,
            trustManagers,
            sslPinningTweakEnabled
        ) {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // if the url maps to an in-app screen, open the last screen of that route
                ELog.i("shouldOverrideUrlLoading: $url")

                // screenForUri returns a route of screens, and only its last entry is opened. A
                // null or empty route falls through to the custom tab.
                val line =
                    AttendeeDeepLinkActivity.instance(activity).screenForUri(Uri.parse(url), false)
                val screen = if (null == line || line.isEmpty()) null else line!![line.size - 1]

                if (null != screen) {
                    screen.open(activity)
                } else if (null != activity) {
                    // there's no deeplink to jump to in the app, this looks like a website so launch in a custom tab
                    activity?.let { openUrlInChromeCustomTab(it, url, true) }
                }
                // Returning true in every case stops the WebView from loading the URL itself, even
                // when activity is null and nothing is opened.
                return true
            }
        }
        return binding
    }

    override fun onResume() {
        super.onResume()
        if (parentAvailable()) {
            loadHtmlOnWebView()
        } else {
            updateParent()
        }
    }

    /**
     * If we have parent data to bind, stuff the html into the view
     */
    private fun loadHtmlOnWebView() {
        mBinding?.stateLayout?.showContentState()
        // A null base URL is used, and the string is handed over as UTF-8 HTML with an empty
        // history URL.
        mBinding?.webview?.loadDataWithBaseURL(null, formatHtmlDesc(), "text/html", "utf-8", "")
    }

    /**
     * Puts the html description into the template, if a template is available.
     */
    private fun formatHtmlDesc(): String? {
        // Starts as the bare description, so with no usable template the raw HTML is shown.
        var filled = htmlDescription

        var template = htmlTemplate
        if (TextUtils.isEmpty(template)) {
            // fall back to the template bundled in the assets
            template = getHtmlTemplateFromFile()
        }

        // Example: the template "<body>{{event_description}}</body>" with the description
        // "<p>Hi</p>" yields "<body><p>Hi</p></body>". Every occurrence of the placeholder is
        // replaced, and a template without the placeholder is used as it stands, without the
        // description.
        if (!TextUtils.isEmpty(template)) {
            (template?.replace(HTML_DESCRIPTION_PLACEHOLDER, htmlDescription)?.also { filled = it })
        }
        return filled
    }

    /**
     * Reaches into the assets folder for an html template.
     * @return the html template
     */
    private fun getHtmlTemplateFromFile(): String? {
        var inputStream: InputStream? = null
        try {
            // A null activity gives a null stream, which makes the reader throw; the catch then
            // turns that into a null result.
            inputStream = activity?.assets?.open(HTML_TEMPLATE_FILENAME)
            val stringBuilder = StringBuilder()
            val bufferedReader = BufferedReader(
                InputStreamReader(inputStream, StandardCharsets.UTF_8)
            )

            var line = bufferedReader.readLine()
            while (line != null) {
                // readLine strips line endings, so each line gets '\n' back. An empty asset yields
                // an empty string, which formatHtmlDesc treats as no template.
                stringBuilder.append(line).append('\n')
                line = bufferedReader.readLine()
            }
            return stringBuilder.toString()
        } catch (e: Exception) {
            ELog.e("error while tryingto open template file $HTML_TEMPLATE_FILENAME", e)
            // this isn't fatal, keep going
        }

        return null
    }

    fun updateParent() {
        mBinding?.stateLayout?.showLoadingState()
        // The success handler runs only after updateDescriptionFromServer returns normally, and
        // only a ConnectionException leads to the error state.
        launch {
            try {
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
        // The retry action restarts the whole refresh, including the loading state.
        mBinding?.stateLayout?.showNetworkError(e) { updateParent() }
        binding?.header?.setExpanded(true, true)
    }

    /**
     * Inserted into the page as raw HTML and read again on each load, so it should reflect the
     * latest refreshed data.
     */
    protected abstract val htmlDescription: String
    protected abstract val htmlTemplate: String?
    protected abstract fun parentAvailable(): Boolean

    /**
     * After this returns, the page is rebuilt from htmlDescription, so it must update whatever
     * that property reads. A ConnectionException switches the screen to the network error instead.
     */
    @Throws(ConnectionException::class)
    protected abstract suspend fun updateDescriptionFromServer()
    protected abstract val title: String

    protected abstract val subtitle: String

}
