/*
 * Dispatches user-section deep links to the user menu, credits, favourites, saved events or
 * followed organizers, based on one path segment. Each sub-action receives the analytics label
 * unwrapped to its string value. Short paths and unknown segments fall back to the user menu.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions

import javax.inject.Inject

import android.net.Uri

import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenUserMenuFragment
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.shared.activities.DeepLinkAction

class OpenUserSection @Inject constructor(
    private val openCredits: OpenCredits,
    private val openUserMenu: LegacyOpenUserMenuFragment,
    private val openFavourites: OpenFavourites,
    private val openFavouriteEvents: OpenFavouriteEvents,
    private val openFavouriteOrganizers: OpenFavouriteOrganizers
) {
    operator fun invoke(
        segments: Array<String>,
        label: AnalyticsLabel,
        uri: Uri?,
        isBranchIOLink: Boolean
    ): DeepLinkAction {
        // With fewer than two segments there is no subsection to read, so the menu opens.
        if (segments.size < 2) {
            return openUserMenu()
        }
        // The third segment is used when present, otherwise the second: [user, saved] picks
        // "saved", and [user, x, following] picks "following".
        val subLabel = if (segments.size > 2) segments[2] else segments[1]
        return when (subLabel) {
            "favorites" -> openFavourites(segments, label.value, uri, isBranchIOLink)
            "following" -> openFavouriteOrganizers(label.value)
            "followed" -> openFavouriteOrganizers(label.value)
            "credits" -> openCredits(label.value)
            "saved" -> openFavouriteEvents(label.value)
            else -> openUserMenu()
        }
    }
}
