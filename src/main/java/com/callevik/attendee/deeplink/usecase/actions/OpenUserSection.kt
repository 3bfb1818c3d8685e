/*
 * Routes user-area deep links by a path segment to the user menu, credits, or one of the
 * favourites screens, passing along the analytics label's value.
 */
package com.callevik.attendee.deeplink.usecase.actions

import android.net.Uri
import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenUserMenuFragment
import com.callevik.common.analytics.GALabel
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

class OpenUserSection @Inject constructor(
    private val openCredits: OpenCredits,
    private val openUserMenu: LegacyOpenUserMenuFragment,
    private val openFavourites: OpenFavourites,
    private val openFavouriteEvents: OpenFavouriteEvents,
    private val openFavouriteOrganizers: OpenFavouriteOrganizers
) {
    operator fun invoke(segments: Array<String>,label: GALabel, uri: Uri?, isBranchIOLink: Boolean) : DeepLinkAction {
        // Zero or one segment opens the user menu without reading any path.
        return if (segments.size < 2) {
            openUserMenu()
        } else {
            // With three or more segments the third is used and any later ones are ignored, so
            // ["user","x","saved"] opens saved events. With exactly two segments, segments[1] is
            // used.
            val path = if (segments.size > 2) {
                segments[2]
            } else {
                segments[1]
            }
            // "followed" and "following" open the same screen, and unknown paths fall back to the
            // user menu. Only "favorites" receives the full segments, the URI and the Branch flag.
            return when (path) {
                "favorites" -> openFavourites(segments, label.value, uri, isBranchIOLink)
                "saved" -> openFavouriteEvents(label.value)
                "followed" -> openFavouriteOrganizers(label.value)
                "following" -> openFavouriteOrganizers(label.value)
                "credits" -> openCredits(label.value)
                else -> openUserMenu()
            }
        }
    }
}
