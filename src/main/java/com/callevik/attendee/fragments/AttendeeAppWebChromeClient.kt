/*
 * Handles JavaScript alerts and console messages from the event-details web view for the fragment
 * that owns it. An alert appears as a native dialog. If the page is on the starting host but is
 * not an event link, the fragment then reloads its start URL with the saved auth token. Console
 * messages go to the JavaScript logger only while the fragment still has its view binding.
 */
package com.callevik.attendee.fragments

import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.callevik.attendee.R
import com.callevik.common.logs.ELog
import com.callevik.shared.utilities.AuthUtils
import com.callevik.shared.utilities.CallevikDialogBuilder

class AttendeeAppWebChromeClient(val fragment: EventDetailsMofloFragment) : WebChromeClient() {

    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        fragment.activity?.let {
            CallevikDialogBuilder(it)
                    .setMessage(message)
                    .setTitle(R.string.whoops)
                    .setPositiveButton(R.string.ok, null)
                    .show()

            // Confirming right away lets the page's alert call return as soon as the dialog
            // appears, not when the user dismisses it.
            result.confirm()
            val viewUrl = Uri.parse(view.url)
            if (fragment.mofloLinksHelper.isSameCallevikHostAsStartingUrl(viewUrl) &&
                    !fragment.mofloLinksHelper.isCallevikEventLink(viewUrl)) {
                fragment.loadUrl(fragment.mofloUrl, AuthUtils.getSavedAuthToken(it))
            }
        }

        // Returning true tells the WebView this client handled the alert, so the WebView shows no
        // dialog of its own, even when the fragment has no activity.
        return true
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        fragment.binding?.let {
            ELog.i("EventDetailsMoflo.onConsoleMessage")
            JavascriptException.logJsMessage(it.webview.url,
                    it.webview.settings.userAgentString, consoleMessage)
            return true
        }
        // Without a binding, false leaves the message to the WebView's default console handling.
        return false
    }
}
