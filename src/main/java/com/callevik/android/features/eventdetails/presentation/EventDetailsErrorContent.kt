/*
 * Renders the event-details error state as a centered column: an illustration, a heading with the
 * error message, and a primary button that triggers a reload. The illustration is picked from the
 * system dark-mode setting, and each gap between elements is a fixed Spacing token. Callers build
 * the class with an EventErrorUiModel and then call the instance like a composable through invoke,
 * which reads only reloadClicked from that model.
 */
package com.callevik.android.features.eventdetails.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.callevik.android.features.eventdetails.R
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.button.EBButtonPrimary
import com.callevik.android.theme.dimension.Spacing
import unnamed.EBHeadingSmallText

/**
 * Holds the error model; the button's onClick is the only place it is used.
 */
internal class EventDetailsErrorContent(
    private val error: EventErrorUiModel,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .background(
                    color = EBTheme.colors.background,
                ).padding(
                    all = Spacing.normal,
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Chooses the dark or light illustration from the system dark-mode setting, so a
            // change to that setting brings a recomposition that swaps the image.
            val painter = if (isSystemInDarkTheme()) {
                painterResource(
                    id = R.drawable.image_listing_error_dark,
                )
            } else {
                painterResource(
                    id = R.drawable.image_listing_error,
                )
            }
            // With fillMaxWidth and ContentScale.Crop, the image is scaled to cover the full
            // width, and any part that overflows is cut off around the centered alignment.
            Image(
                painter = painter,
                contentDescription = stringResource(
                    id = R.string.error_screen_image_content_description,
                ),
                modifier = Modifier
                    .fillMaxWidth(),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
            )
            Spacer(
                modifier = Modifier
                    .size(
                        size = Spacing.xLarge,
                    ),
            )
            EBHeadingSmallText(
                text = stringResource(
                    id = R.string.error_screen_message,
                ),
                textAlign = TextAlign.Center,
            )
            Spacer(
                modifier = Modifier
                    .size(
                        size = Spacing.xLarge,
                    ),
            )
            // The click goes straight to error.reloadClicked, and this class keeps no retry state
            // of its own.
            EBButtonPrimary(
                text = stringResource(
                    id = R.string.error_screen_action_button,
                ),
                onClick = error.reloadClicked,
            )
            // Arrangement.Center centers the whole column, this larger trailing spacer included,
            // so the image, message and button sit a little above the true middle.
            Spacer(
                modifier = Modifier
                    .size(
                        size = Spacing.xxxLarge,
                    ),
            )
        }
    }
}
