/*
 * Provides Android Studio previews of the event-detail NavBar and of a standalone row of two icon
 * buttons. Every preview wraps its content in EBTheme, which receives isSystemInDarkTheme(). The
 * NavBar previews feed a Show state holding one long title, fixed values for height, progress,
 * offset and image padding, and empty callbacks, so each shows one static frame.
 */
package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.callevik.android.theme.EBTheme

class NavBarPreview {

    @Preview
    @Composable
    private fun ShowNavBar() {
        EBTheme(isSystemInDarkTheme()) {
            NavBar(
                uiState = NavBarUiState.Show(
                    eventTitle = "Join us for our stunning fall collection showing and open concourse for his spring",
                ),
                navBarHeight = 290.dp,
                navBarProgress = 0.5f,
                currentOffset = 0.0f,
                currentImagePadding = 0.dp,
                onBackPressed = {},
            )
        }
    }

    /**
     * This preview passes exactly the same arguments as ShowNavBar, with only a title in the Show
     * state.
     */
    @Preview
    @Composable
    private fun ShowNavBarWithNoFavoritedEvent() {
        EBTheme(isSystemInDarkTheme()) {
            NavBar(
                uiState = NavBarUiState.Show(
                    eventTitle = "Join us for our stunning fall collection showing and open concourse for his spring",
                ),
                navBarHeight = 290.dp,
                navBarProgress = 0.5f,
                currentOffset = 0.0f,
                currentImagePadding = 0.dp,
                onBackPressed = {},
            )
        }
    }

    /**
     * This preview passes the same arguments again as the two previews above.
     */
    @Preview
    @Composable
    private fun ShowNavBarWithFavoritedEvent() {
        EBTheme(isSystemInDarkTheme()) {
            NavBar(
                uiState = NavBarUiState.Show(
                    eventTitle = "Join us for our stunning fall collection showing and open concourse for his spring",
                ),
                navBarHeight = 290.dp,
                navBarProgress = 0.5f,
                currentOffset = 0.0f,
                currentImagePadding = 0.dp,
                onBackPressed = {},
            )
        }
    }

    /**
     * Shows two EBIconButton instances side by side, outside any NavBar, in a full-width Row with
     * a black background and 12.dp padding.
     */
    @Preview
    @Composable
    private fun MenuItem() {
        EBTheme(isSystemInDarkTheme()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color.Black)
                    .padding(12.dp),
            ) {
                // This button sets tint to Color.Unspecified, while the heart button leaves tint
                // to EBIconButton's default.
                EBIconButton(
                    icon = EBIcons.CaretLeftIcon,
                    onClick = { },
                    tint = Color.Unspecified,
                    size = EBIconButtonStyle.Small,
                )
                EBIconButton(
                    onClick = {},
                    icon = EBIcons.HeartOutlineIcon,
                    modifier = Modifier
                        .padding(start = 2.dp)
                        .background(
                            color = Color(0x4D000000).copy(
                                alpha = .3f,
                            ),
                            shape = RoundedCornerShape(12.dp),
                        ),
                    size = EBIconButtonStyle.Small,
                )
            }
        }
    }
}
