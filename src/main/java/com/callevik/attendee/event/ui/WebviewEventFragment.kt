/*
 * A fragment that shows a web page under a toolbar titled with a supplied title, taking the title
 * and URL from extras set by screenBuilder. createBinding reads the title, sets the toolbar and
 * hands the web view and state layout to the EmbeddedWebview init. Screen views and back or up
 * presses are logged to analytics with the title. Redirects to secure app URLs stay in the web
 * view, and other links go to an external app. The saved state goes through saveState and
 * restoreState.
 */
package com.callevik.attendee.event.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import com.callevik.attendee.common.utilities.EmbeddedWebview
import com.callevik.attendee.databinding.WebviewEventFragmentBinding
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.utilities.InstanceState
import com.callevik.components.ui.IStateLayout
import com.callevik.network.utilities.transport.isCallevikSecureUrl
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen

/**
 * These keys are shared by the screenBuilder extras and the InstanceState annotations, so the two
 * must match.
 */
private const val WEBVIEW_TITLE = "title"
private const val WEBVIEW_URL = "url"

class WebviewEventFragment : CommonFragment<WebviewEventFragmentBinding>(), EmbeddedWebview {
    @InstanceState(required = true, value = WEBVIEW_TITLE)
    private lateinit var title: String
    @InstanceState(required = true, value = WEBVIEW_URL)
    override var url: String? = null

    override val webView: WebView?
        get() = binding?.webview
    override val fragment: CommonFragment<*>
        get() = this
    override val webviewStateLayout: IStateLayout?
        get() = binding?.stateLayout

    override fun onClose() {
        goBack()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebviewEventFragmentBinding {
        val binding = WebviewEventFragmentBinding.inflate(inflater, container, false)

        // The toolbar is set before its title, and init then wires the web view and state layout
        // together.
        setToolbar(binding.toolbar)
        setActionBarTitle(title)
        init(binding.webview, binding.stateLayout)
        return binding
    }

    override fun onStart() {
        super.onStart()
        logGAScreen("WebviewEventFragment")
    }

    override fun onBackPressed() {
        logGAEvent(GAAction.BACK_BUTTON, title)
        super.onBackPressed()
    }

    override fun onUpPressed() {
        logGAEvent(GAAction.BACK, title)
        super.onUpPressed()
    }

    /**
     * Returning true tells the caller the redirect was handled. Secure app URLs are left to the web
     * view; any other link opens in an external app.
     */
    override fun onRedirect(redirectTo: Uri): Boolean {
        // With no context (fragment detached) it returns false and leaves the redirect to the web
        // view.
        val context = context ?: return false
        val redirectUri = redirectTo.toString()

        if (redirectUri.isCallevikSecureUrl(context)) {
            return false
        }
        // When no app handles the link the exception is ignored, yet true is still returned, so
        // the web view does not load it either.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, redirectTo))
        } catch (e: ActivityNotFoundException) {
            // No installed app handles this link; stay on the current page.
        }
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super so the annotated fields are stored alongside the fragment's own state.
        saveState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        restoreState(savedInstanceState)
    }

    companion object {

        /**
         * Builds the navigation request with the category and the title and URL under the shared
         * keys.
         */
        fun screenBuilder(category: GACategory, title: String, url: String): ScreenBuilder {
            return ScreenBuilder(WebviewEventFragment::class.java)
                .setGaCategory(category)
                .putExtra(WEBVIEW_TITLE, title)
                .putExtra(WEBVIEW_URL, url)
        }
    }
}
