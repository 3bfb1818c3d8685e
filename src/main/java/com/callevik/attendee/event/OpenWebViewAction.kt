/*
 * Click action that builds a WebviewEventFragment screen from the held analytics category, title
 * and possibly null URL, then opens it in the fragment's activity.
 */
package com.callevik.attendee.event

import com.callevik.attendee.event.ui.WebviewEventFragment
import com.callevik.common.analytics.GACategory

class OpenWebViewAction(
    private val category: GACategory,
    private val webViewTitle: String,
    private val webViewUrl: String?,
    private val fragment: InnerEventDetailsFragment,
) : () -> Unit {
    override fun invoke() {
        // fragment.activity is read when the action runs, not when it is built, so the screen
        // opens in whatever activity the fragment has at click time.
        WebviewEventFragment
            .screenBuilder(
                analyticsTag = category,
                title = webViewTitle,
                url = webViewUrl
            )
            .open(fragment.activity)
    }
}
