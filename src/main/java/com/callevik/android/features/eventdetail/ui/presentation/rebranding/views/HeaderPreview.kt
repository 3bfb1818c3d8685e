/*
 * Compose previews of Header under MarmaladeTheme, matching system dark mode. Each variant starts
 * from UiFixtures.EVENT_DETAIL_VIEW_MODEL and changes fields with a data-class copy.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.marmalade.MarmaladeTheme

class HeaderPreview {

    @Composable
    @Preview
    private fun ShowHeaderPreview() {
        MarmaladeTheme(isDarkMode = isSystemInDarkTheme()) {
            Header(model = UiFixtures.EVENT_DETAIL_VIEW_MODEL)
        }
    }

    @Composable
    @Preview
    private fun ShowHeader() {
        MarmaladeTheme(isDarkMode = isSystemInDarkTheme()) {
            // Setting badgeText to null keeps every other fixture field, so this preview shows the
            // header without a badge value.
            Header(model = UiFixtures.EVENT_DETAIL_VIEW_MODEL.copy(badgeText = null))
        }
    }

    @Composable
    @Preview
    private fun ShowHeaderWithFriends() {
        MarmaladeTheme(isDarkMode = isSystemInDarkTheme()) {
            // Two avatar URL strings plus social-proof text fill the fields the base fixture is
            // copied over.
            Header(
                model = UiFixtures.EVENT_DETAIL_VIEW_MODEL.copy(
                    friendsAvatars = listOf("www.url.com", "www.url2.com"),
                    socialProofMetaData = "Social proof metadata",
                ),
            )
        }
    }
}
