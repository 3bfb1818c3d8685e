/*
 * Shows an event's ticket checkout page in a WebView. The companion's screenBuilder turns the
 * event's tickets URL into the page URL by adding affiliate, device and forwarded URI query
 * parameters, then passes that URL and the event id as extras whose keys match the @InstanceState
 * fields here. createBinding sets up the WebView and its clients. onViewStateRestored either
 * rebuilds the WebView history saved by onSaveInstanceState or starts a fresh load through
 * loadUrl. Back and up presses step back through the WebView's own history before leaving the
 * screen.
 */
package com.callevik.attendee.fragments

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebStorage
import com.callevik.attendee.R
import com.callevik.attendee.databinding.MofloFragmentBinding
import com.callevik.attendee.utilities.AffiliateCode
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.InstanceState
import com.callevik.common.utilities.getPhoneInfo
import com.callevik.common.utilities.getSerializedName
import com.callevik.models.destination.DestinationEvent
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.PortraitFragment
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.AuthUtils
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logGAEvent
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

private const val EVENT_ID = "destinationEventId"
private const val MOFLO_URL = "mMofloUrl"
private const val PAYPAL_DELAY_YES = "paypal_delay=yes"

@PortraitFragment
class EventDetailsMofloFragment : CommonFragment<MofloFragmentBinding>() {

    /**
     * Holds the same URL that screenBuilder stored under the MOFLO_URL extra.
     */
    @InstanceState(required = true, value = MOFLO_URL)
    lateinit var mofloUrl: String

    /**
     * Built in onCreate from mofloUrl, so it needs mofloUrl to be set before onCreate runs.
     */
    lateinit var mofloLinksHelper: MofloLinksHelper

    @InstanceState(required = true, value = EVENT_ID)
    lateinit var destinationEventId: String

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MofloFragmentBinding {
        return MofloFragmentBinding.inflate(inflater, container, false).apply {
            setToolbar(toolbar)
            setActionBarTitle(R.string.moflo_container_activity_title)

            with(this.webview.settings) {
                javaScriptEnabled = true
                // The result is the WebView's default agent plus " Android Callevik/Attendee/"
                // plus the app versionName. If the package lookup throws, the agent ends at the
                // trailing slash.
                var userAgent = userAgentString + " Android Callevik/Attendee/"
                try {
                    userAgent += activity!!.packageManager.getPackageInfo(activity!!.packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }

                userAgentString = userAgent
            }

            // The web client gets both the fragment and this binding, so it can work with the
            // fragment and with views such as stateLayout.
            webview.webViewClient = AttendeeAppWebViewClient(this@EventDetailsMofloFragment, this)
            webview.webChromeClient = AttendeeAppWebChromeClient(this@EventDetailsMofloFragment)

            webview.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mofloLinksHelper = MofloLinksHelper(mofloUrl)
    }


    /**
     * Logs the back press with the event id, then uses the same history-first handling as the up
     * button.
     */
    override fun onBackPressed() {
        logGAEvent(Analytics.GAAction.BACK_BUTTON, "moflo", destinationEventId)
        onUpPressed()
    }

    override fun onUpPressed() {
        binding?.let {
            // With no binding, or no earlier page in the WebView, control falls through to goBack
            // and the screen is left.
            if (it.webview.canGoBack()) {
                it.webview.goBack()
                return
            }
        }
        goBack()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A null bundle means a first creation, so the page is loaded fresh. Otherwise the saved
        // history is restored, and a null result from restoreState (failure) falls back to the
        // same fresh load.
        if (savedInstanceState != null) {
            binding?.run {
                val restored = webview.restoreState(savedInstanceState)
                if (restored == null) {
                    ELog.e("restore state failed", WebViewException("restore state failed", mofloUrl, this.webview.settings.userAgentString, null))
                    clearDataIfLoggedOut()
                    loadUrl(mofloUrl, AuthUtils.getSavedAuthToken(activity!!))
                }
            }
        } else {
            clearDataIfLoggedOut()
            loadUrl(mofloUrl, AuthUtils.getSavedAuthToken(activity!!))
        }
    }

    /**
     * Runs only while a context is attached. When the user is logged out it wipes cookies and web
     * storage, so an earlier session is not reused on the next load.
     */
    private fun clearDataIfLoggedOut() {
        context?.let {
            if (!AuthUtils.isLoggedIn(it)) {
                ELog.i("removing web data")
                CookieManager.getInstance().removeAllCookies(null)
                WebStorage.getInstance().deleteAllData()
            }
        }
    }

    /**
     * Writes the WebView's back/forward list into outState so onViewStateRestored can rebuild it.
     * A null result is only logged.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding?.run {
            val backForwardList = webview.saveState(outState)
            if (backForwardList == null) {
                ELog.e("save state failed", WebViewException("save state failed", mofloUrl, this.webview.settings.userAgentString, null))
            }
        }
    }

    /**
     * History is cleared before the load, so back presses cannot return to pages shown before this
     * URL.
     */
    fun loadUrl(url: String, authToken: String?) {
        binding?.run {
            webview.clearHistory()

            ELog.i("loadUrl: $url")

            // The auth header is sent only when a non-empty token exists. Otherwise the URL loads
            // with no extra headers.
            if (!authToken.isNullOrEmpty()) {
                webview.loadUrl(url, mapOf("X-Eb-Auth-Token" to authToken))
            } else {
                webview.loadUrl(url)
            }

            stateLayout.showLoadingState()
        }
    }

    companion object {

        /**
         * Returns the wrapper activity's default screen when ticketsUrl does not parse as an HTTP
         * URL. setQueryParameter replaces any existing value with the same name.
         */
        fun screenBuilder(
                context: Context,
                destinationEvent: DestinationEvent,
                uriParams: Bundle?,
                affCode: AffiliateCode?
        ): ScreenBuilder {
            return destinationEvent.ticketsUrl.toHttpUrlOrNull()?.let { mofloUrl ->
                val urlBuilder = mofloUrl.newBuilder()
                urlBuilder.setQueryParameter("aff", affCode.getSerializedName())
                urlBuilder.setQueryParameter("ga_client_id", context.getPhoneInfo().deviceId)

                uriParams?.let { params ->
                    EventDetailsFragment.URI_PARAMS.forEach { param ->
                        if (params.containsKey(param)) {
                            // Each listed parameter found in uriParams is copied under its own
                            // name. If MOFLO_PARAM_TO_ADAPTER maps it, the same value is also
                            // added under the mapped name, so one bundle entry can produce two
                            // query parameters.
                            urlBuilder.setQueryParameter(param, params.getString(param))
                            if (EventDetailsFragment.MOFLO_PARAM_TO_ADAPTER.containsKey(param)) {
                                val publicParm = EventDetailsFragment.MOFLO_PARAM_TO_ADAPTER.getString(param)!!
                                urlBuilder.setQueryParameter(publicParm, params.getString(param))
                            }
                        }
                    }
                }

                ScreenBuilder(EventDetailsMofloFragment::class.java)
                        .putExtra(MOFLO_URL, urlBuilder.toString())
                        .putExtra(EVENT_ID, destinationEvent.destinationId)
                        .setGaCategory(Analytics.GACategory.CHECKOUT)
            } ?: SimpleWrapperActivity.from(context).defaultScreen
        }
    }
}
