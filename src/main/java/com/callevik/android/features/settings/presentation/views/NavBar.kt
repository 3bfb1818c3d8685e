/*
 * Draws a flat, transparent top bar for the settings screen from a NavBarState. The title is shown
 * left-aligned and cut off with an ellipsis, a round back button calls state.onBack, and a round
 * trash button calls state.onReset. The composable keeps no state of its own, so all text and
 * callbacks come from the caller.
 */
package com.callevik.android.features.settings.presentation.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.callevik.android.features.settings.presentation.models.NavBarState
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.theme.typography.EBHeadingXSmallText
import com.callevik.android.theme.typography.EBLabelText

/**
 * The bar gets the caller's modifier followed by horizontal Spacing.intermediate padding, so any
 * padding passed in stacks with that inset.
 */
@Composable
fun NavBar(
    modifier: Modifier = Modifier,
    state: NavBarState,
) {
    // The transparent background and zero elevation let the screen behind show through with no
    // shadow.
    TopAppBar(
        title = {
            // The caller's modifier is applied to the title text as well as to the bar
            EBHeadingXSmallText(
                text = state.title,
                modifier = modifier,
                textAlign = TextAlign.Left,
                overflow = TextOverflow.Ellipsis,
            )
        },
        modifier = modifier.padding(horizontal = Spacing.intermediate),
        navigationIcon = {
            IconButton(
                onClick = state.onBack,
                modifier = Modifier
                    .background(
                        color = EBTheme.colors.background,
                        shape = CircleShape,
                    )
                    .size(40.dp),
            ) {
                // Both buttons use the same 40 dp circle on the theme background and show a text
                // glyph in place of an icon image.
                EBLabelText(text = "<--")
            }
        },
        actions = {
            IconButton(
                onClick = state.onReset,
                modifier = Modifier
                    .background(
                        color = EBTheme.colors.background,
                        shape = CircleShape,
                    )
                    .size(40.dp),
            ) {
                EBLabelText(text = "🗑")
            }
        },
        backgroundColor = Color.Transparent,
        elevation = 0.dp,
    )
}
