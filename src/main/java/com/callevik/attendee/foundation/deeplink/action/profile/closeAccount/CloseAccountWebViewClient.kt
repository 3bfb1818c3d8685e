/*
 * Web view client for the close account page that reports back through two callbacks: an HTTP 500
 * asks for a retry, and finishing on the account-closed URL signals closure. Whether a retry
 * happens is decided by the callback's owner.
 */
package com.callevik.attendee.foundation.deeplink.action.profile.closeAccount

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.annotation.VisibleForTesting
import com.callevik.legacy.components.ui.DefaultWebViewClient
import com.callevik.legacy.components.ui.IStateLayout
import com.callevik.legacy.network.utilities.transport.LocalizedHostProvider

@VisibleForTesting
internal class CloseAccountWebViewClient(
    stateLayout: IStateLayout?,
    private val onAccountClosed: () -> Unit,
    private val retryLoadIfPossible: () -> Unit
) : DefaultWebViewClient(stateLayout) {

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        // Server errors trigger a limited reload.
        if (errorResponse != null && errorResponse.statusCode == 500) {
            retryLoadIfPossible()
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        val layout = stateLayout
        // Copied to a local so it is null-checked once; an ERROR state set earlier is kept rather
        // than replaced by content.
        if (layout != null && layout.state != IStateLayout.State.ERROR) {
            layout.showContentState()
        }
        // Exact string match, so a URL differing by query or trailing slash does not count as
        // closed.
        if (url == LocalizedHostProvider.getAccountClosedUrl()) {
            onAccountClosed()
        }
        super.onPageFinished(view, url)
    }
}
