/*
 * Picks the landing-page action from the second path segment. It can open the feed, run the
 * rebranding restart flow, or fall back to the error handler with the URI and a forced external
 * browser.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions

import javax.inject.Inject

import android.net.Uri
import com.callevik.attendee.foundation.deeplink.action.OpenFeed

import com.callevik.shared.activities.DeepLinkAction

class OpenLandingPage @Inject constructor(
    private val openFeed: OpenFeed,
    private val openRebrandingByInvitation: OpenRebrandingByInvitation,
    private val errorHandler: DeeplinkErrorHandler
) {
    operator fun invoke(
        segments: Array<String>?,
        label: String,
        uri: Uri?,
        isBranchIOLink: Boolean
    ): DeepLinkAction {
        // A link with no segment array at all opens the feed directly.
        if (segments == null) {
            return openFeed()
        }

        // Only index 1 is read; a one-segment path yields null and falls to the error branch, so
        // [x] errors while [x, "callevik-app"] opens the feed.
        val value = if (segments.size > 1) segments[1] else null

        return when (value) {
            "callevik-app" -> openFeed()
            "callevik-updated-app-sg" -> openRebrandingByInvitation()
            else -> errorHandler.invoke(isBranchIOLink, uri, forceExternalBrowser = true)
        }
    }
}
