/*
 * Shows a single onboarding panel: a bold title above a banner image, stacked in a column, with
 * colors and typography taken from the shared theme.
 */
package com.callevik.shared.login.rebranding.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.typography.MarmaladeTitleMediumBold
import com.callevik.shared.R

/**
 * A composable view that shows a split onboarding screen that shows the title for the screen text and
 * a banner image.
 */
@Composable
fun SplitOnboardingScreenRebrand() {
    // Children stack from the top and hug the start edge by default; the image overrides this for
    // itself to sit centered.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The color comes from the theme's semantic foreground token, so it follows theme changes
        // rather than a fixed value.
        MarmaladeTitleMediumBold(
            text = stringResource(id = R.string.spark_something_new),
            color = MarmaladeTheme.semanticColors.core.foreground.base,
        )

        // Reusing the title string as contentDescription lets screen readers announce the
        // headline. At a fixed 300 dp width, Crop scales the drawable to cover its bounds and
        // trims any overflow.
        Image(
            painter = painterResource(id = R.drawable.cowboy_hole_man),
            contentDescription = stringResource(id = R.string.spark_something_new),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .width(300.dp),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )
    }
}
