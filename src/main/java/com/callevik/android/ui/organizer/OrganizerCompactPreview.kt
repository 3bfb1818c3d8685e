/*
 * Renders OrganizerCompact in three fixed states: loading, a followed organizer with an avatar
 * URL, and the same organizer with an empty avatar. Each function wraps its content in EBTheme
 * with the system dark-theme flag, so the colours follow the device setting.
 */
package com.callevik.android.ui.organizer

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import com.callevik.android.theme.EBTheme
import com.callevik.android.ui.organizer.model.OrganizerState
import com.callevik.android.ui.organizer.model.OrganizerUI

/**
 * Groups the compact-organizer composables and holds no state of its own.
 */
class OrganizerCompactPreview {
    @Suppress("unused", "UnusedPrivateMember")
    @Composable
    private fun PreviewFollowOrganizerComponentLoading() {
        // isSystemInDarkTheme() is read during composition, so the theme switches between light
        // and dark along with the device.
        EBTheme(isSystemInDarkTheme()) {
            OrganizerCompact(
                state = OrganizerState.Loading,
            )
        }
    }

    @Suppress("unused", "UnusedPrivateMember")
    @Composable
    private fun PreviewFollowOrganizerComponent() {
        EBTheme(isSystemInDarkTheme()) {
            // Description is empty, while name, followers = 650 and isFollowed = true are set, so
            // the compact layout is shown with a followed organizer and no description text.
            OrganizerCompact(
                state = OrganizerState.Content.HasOrganizer(
                    organizer = OrganizerUI(
                        name = "Sample Stand-up Venue",
                        followers = 650,
                        isFollowed = true,
                        description = "",
                        avatar = "https://es.web.img3.acsta.net/r_1280_720/medias/nmedia/18/35/10/32/p5.jpg",
                    ),
                ),
            )
        }
    }

    @Suppress("unused", "UnusedPrivateMember")
    @Composable
    private fun HidesAvatarIfNotAvailable() {
        EBTheme(isSystemInDarkTheme()) {
            // Identical to the previous organizer apart from avatar, which is empty here; that
            // single field is the only difference.
            OrganizerCompact(
                state = OrganizerState.Content.HasOrganizer(
                    organizer = OrganizerUI(
                        name = "Sample Stand-up Venue",
                        followers = 650,
                        isFollowed = true,
                        description = "",
                        avatar = "",
                    ),
                ),
            )
        }
    }
}
