/*
 * Shows a centered error screen with an illustration, a message and a primary button that calls
 * the error model's reloadClicked callback. Each element is a stacked, horizontally centered
 * child, separated by spacing from the shared Spacing tokens.
 */
package com.callevik.android.features.eventdetail.ui.presentation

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

import com.callevik.android.features.eventdetail.R
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.button.EBButtonPrimary
import com.callevik.android.theme.dimension.Spacing

import unnamed.EBHeadingSmallText

@Composable
internal fun ErrorContent(error: EventErrorUiModel) {
    // Background is applied before padding, so the padded margin also gets the theme background
    // color.
    Column(
        modifier = Modifier
            .background(color = EBTheme.colors.background)
            .padding(Spacing.normal),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The dark or light illustration is chosen from the system dark-mode setting, and is
        // re-chosen when that setting changes.
        val image = if (isSystemInDarkTheme()) {
            painterResource(R.drawable.image_listing_error_dark)
        } else {
            painterResource(R.drawable.image_listing_error)
        }

        val description = stringResource(R.string.error_screen_image_content_description)
        // The image fills the available width, and Crop scales it to cover its bounds, trimming
        // any overflow.
        Image(painter = image, contentDescription = description, modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.Crop)
        Spacer(Modifier.size(Spacing.xLarge))
        EBHeadingSmallText(stringResource(R.string.error_screen_message), textAlign = TextAlign.Center)
        Spacer(Modifier.size(Spacing.xLarge))
        // The button forwards the model's reloadClicked unchanged, so the caller decides what a
        // reload does.
        EBButtonPrimary(stringResource(R.string.error_screen_action_button), error.reloadClicked)
        Spacer(Modifier.size(Spacing.xxxLarge))
    }
}
