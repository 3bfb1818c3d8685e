/*
 * Opens a web view screen, built from the stored category, title and URL, on the activity of the
 * given event details fragment each time it is invoked.
 */
package com.callevik.attendee.event

import com.callevik.attendee.event.ui.WebviewEventFragment
import com.callevik.common.analytics.GACategory

internal class ExternalLinkAction(
    private val category: GACategory,
    private val webViewTitle: String,
    private val webViewUrl: String,
    private val fragment: EventDetailsFragment,
) : () -> Unit {
    override fun invoke() {
        WebviewEventFragment.screenBuilder(category, webViewTitle, webViewUrl)
            .open(fragment.activity)
    }
}
