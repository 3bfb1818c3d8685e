/*
 * Three Compose previews each draw a full-width Box on the theme's primary background inside
 * MarmaladeTheme, which is driven by the system dark setting.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.marmalade.MarmaladeTheme

class OrganizerCompactPreview {

    @Preview
    @Composable
    private fun PreviewFollowOrganizerComponentLoading() {
        // isSystemInDarkTheme() is read during composition, so each preview renders light or dark
        // depending on the preview environment's setting.
        MarmaladeTheme(
            isSystemInDarkTheme(),
        ) {
            // fillMaxWidth spans the preview's width and the background takes primaryBackground
            // from MarmaladeTheme.colors, the same as the other two previews.
            Box(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .background(MarmaladeTheme.colors.primaryBackground),
            ) {
            }
        }
    }

    /**
     * Same layout as the loading preview; only the function name tells them apart in the preview
     * pane.
     */
    @Preview
    @Composable
    private fun PreviewFollowOrganizerComponent() {
        MarmaladeTheme(
            isSystemInDarkTheme(),
        ) {
            Box(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .background(MarmaladeTheme.colors.primaryBackground),
            ) {
            }
        }
    }

    @Preview
    @Composable
    private fun HidesAvatarIfNotAvailable() {
        MarmaladeTheme(
            isSystemInDarkTheme(),
        ) {
            Box(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .background(MarmaladeTheme.colors.primaryBackground),
            ) {
            }
        }
    }
}
