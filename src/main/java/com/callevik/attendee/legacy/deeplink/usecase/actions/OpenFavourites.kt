/*
 * Routes a deep link whose path contains a "favorites" segment by the segment right after it.
 * "events" and "collections" go to their own openers. Any other value goes to the error handler,
 * which receives the URI and is told to force the external browser.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions

import javax.inject.Inject

import android.net.Uri

import com.callevik.shared.activities.DeepLinkAction

class OpenFavourites @Inject constructor(
    private val errorHandler: DeeplinkErrorHandler,
    private val openFavouriteEvents: OpenFavouriteEvents,
    private val openFavouriteCollections: OpenFavouriteCollections,
) {
    operator fun invoke(
        segments: Array<String>,
        label: String,
        uri: Uri?,
        isBranchIOLink: Boolean
    ): DeepLinkAction {
        val favIndex = segments.toList().indexOf("favorites")

        // A path with no "favorites", or with it as the last segment, is rejected without passing
        // the URI, so the external browser is not forced.
        if (isValidFavouritesIndex(favIndex, segments)) {
            return errorHandler.invoke(isBranchIOLink, null, forceExternalBrowser = false)
        }

        // The check above guarantees favIndex + 1 is in range, and indexOf finds the first
        // "favorites"; for example, [user, favorites, events] gives favIndex 1 and reads index 2.
        return when (segments[favIndex + 1]) {
            "events" -> openFavouriteEvents(label)
            "collections" -> openFavouriteCollections(label, isBranchIOLink)
            else -> errorHandler.invoke(isBranchIOLink, uri, forceExternalBrowser = true)
        }
    }

    // True when "favorites" is missing or has no following segment
    private fun isValidFavouritesIndex(
        idx: Int,
        segments: Array<String>
    ) = idx == -1 || (idx + 2 > segments.size)
}
