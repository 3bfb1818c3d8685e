/*
 * Dispatches a favourites deep link by the path segment right after "favorites". "events" and
 * "collections" delegate to their own actions, while any other value, or a path that ends at
 * "favorites", goes to the error handler.
 */
package com.callevik.attendee.deeplink.usecase.actions

import android.net.Uri

import com.callevik.shared.activities.DeepLinkAction

import javax.inject.Inject

class OpenFavourites @Inject constructor(
    private val errorHandler: DeeplinkErrorHandler,
    private val openFavouriteEvents: OpenFavouriteEvents,
    private val openFavouriteCollections: OpenFavouriteCollections,
) {

    operator fun invoke(
        segments: Array<String?>,
        label: String,
        uri: Uri?,
        isBranchIOLink: Boolean,
    ): DeepLinkAction {
        // type is the index of the first "favorites" segment, or -1 when it is absent.
        val type = segments.toList().indexOf("favorites")

        // A true result means the path cannot be dispatched. For ["", "favorites"], type is 1 and
        // 1 + 2 > 2, so the error handler runs without a shown error.
        return if (isValidFavouritesIndex(type, segments)) {
            errorHandler(isBranchIOLink = isBranchIOLink, showError = false)
        } else {
            // The index check keeps type + 1 in range. For ["", "favorites", "events"], type is 1
            // and 3 > 3 is false, so segments[2] is read. An unknown value reports the uri with
            // showError = true.
            when (segments[type + 1]) {
                "events" -> openFavouriteEvents(label)

                "collections" -> openFavouriteCollections(
                    label, isBranchIOLink
                )

                else -> errorHandler(isBranchIOLink = isBranchIOLink, showError = true, uri = uri)
            }
        }
    }

    /**
     * Returns true in the undispatchable cases: "favorites" missing, or no segment after it.
     */
    private fun isValidFavouritesIndex(type: Int, segments: Array<String?>) = type == -1 || type + 2 > segments.size
}
