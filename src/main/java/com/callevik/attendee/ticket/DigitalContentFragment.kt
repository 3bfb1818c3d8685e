package com.callevik.attendee.ticket

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import com.callevik.attendee.common.utilities.EmbeddedWebview
import com.callevik.attendee.databinding.TicketDigitalContentFragmentBinding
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
 * Fragment that presents digital content through a web view.
 */
class DigitalContentFragment : CommonFragment<TicketDigitalContentFragmentBinding>(),
    EmbeddedWebview {

    /**
     * Required instance state: the title must be supplied through screenBuilder or restored state
     * before the binding is created.
     */
    @field:InstanceState(required = true, value = DIGITAL_CONTENT_TITLE)
    private lateinit var title: String

    @field:InstanceState(required = true, value = DIGITAL_CONTENT_URL)
    override lateinit var url: String

    override val webView: WebView?
        get() = binding?.webview

    override fun getFragment(): CommonFragment<*> = this

    override val webviewStateLayout: IStateLayout?
        get() = binding?.stateLayout

    override fun onClose() {
        goBack()
    }

    /**
     * Reads the title here, so the instance state must already be populated when the binding is
     * inflated.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TicketDigitalContentFragmentBinding {
        val binding = TicketDigitalContentFragmentBinding.inflate(inflater, container, false)
        setToolbar(binding.toolbar)
        setActionBarTitle(title)

        val webview = binding.webview
        val stateLayout = binding.stateLayout
        // Hands the web view and state layout to the embedded web view setup; the getters above
        // read the same views through the binding.
        init(webview, stateLayout)

        return binding
    }

    override fun onStart() {
        super.onStart()
        logGAScreen("DigitalLinksPage")
    }

    override fun onResume() {
        super.onResume()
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
     * Leaves redirects to Callevik secure links to the web view; any other redirect is opened externally.
     */
    override fun onRedirect(redirectTo: Uri): Boolean {
        // Without an attached context the redirect is not consumed and the web view handles it
        // itself.
        val context = context ?: return false
        // Callevik secure URLs are not consumed, so the web view loads them itself.
        if (redirectTo.toString().isCallevikSecureUrl(context)) {
            // We support redirects that go to Callevik links
            return false
        }

        // Otherwise link out to whatever we were linking out before
        val i = Intent(Intent.ACTION_VIEW, redirectTo)
        // Any other redirect goes to an external app; with no activity able to handle the URI,
        // the redirect is dropped.
        try {
            startActivity(i)
        } catch (e: ActivityNotFoundException) {
        }
        return true
    }

    /**
     * Saves after the superclass so the annotated title and url travel with the fragment state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        restoreState(savedInstanceState)
    }

    companion object {

        /**
         * Puts the title and url under the same keys the required instance state fields read.
         */
        fun screenBuilder(category: GACategory, title: String, url: String): ScreenBuilder {
            return ScreenBuilder(DigitalContentFragment::class.java)
                .setGaCategory(category)
                .putExtra(DIGITAL_CONTENT_TITLE, title)
                .putExtra(DIGITAL_CONTENT_URL, url)
        }
    }
}

private const val DIGITAL_CONTENT_TITLE = "title"

private const val DIGITAL_CONTENT_URL = "url"
