/*
 * Maps landing-page deep links to the feed. A path whose second segment is "callevik-app", or no
 * segments at all, opens the feed directly. Any other path first goes to the error handler and
 * opens the feed only if that handler returns no action.
 */
package com.callevik.attendee.deeplink.usecase.actions

import android.net.Uri

import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenFeedFragment
import com.callevik.shared.activities.DeepLinkAction

import javax.inject.Inject

class OpenLandingPage @Inject constructor(
    private val legacyOpenFeedFragment: LegacyOpenFeedFragment,
    private val errorHandler: DeeplinkErrorHandler,
) {

    operator fun invoke(
        segments: Array<String?>?,
        label: String,
        uri: Uri?,
        isBranchIOLink: Boolean,
    ): DeepLinkAction {
        return when {
            // Matches paths whose second segment is "callevik-app", such as ["",
            // "callevik-app"].
            segments.segmentIsCallevikApp() -> legacyOpenFeedFragment(label)
            // This branch covers non-null segments that did not match. The handler gets the uri
            // and showError = true, and the elvis fallback means a null result still lands on the
            // feed.
            segments != null -> {
                errorHandler(
                    isBranchIOLink = isBranchIOLink,
                    uri = uri,
                    showError = true
                ) ?: legacyOpenFeedFragment(label)
            }
            else -> legacyOpenFeedFragment(label)
        }
    }

    /**
     * A null array, or one with fewer than two entries such as [""], yields false.
     */
    private fun Array<String?>?.segmentIsCallevikApp() =
        this?.let { it.size > 1 && it[1] == "callevik-app" } ?: false
}
