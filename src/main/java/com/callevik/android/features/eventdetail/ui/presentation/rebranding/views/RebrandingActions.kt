/*
 * Draws a row with a share icon and a favorite icon, each in a box that passes `placeholder` to
 * `loading` and takes taps through `noRippleEffect`. The favorite icon reads a local copy of
 * `isFavorite`, so a tap changes it before the caller updates the flag. If the caller later sends
 * a new `isFavorite`, that value replaces the local state.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.callevik.android.features.eventdetail.R
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.ui.loading

@Composable
fun RebrandingActions(
    modifier: Modifier = Modifier,
    isFavorite: Boolean,
    placeholder: Boolean,
    onLiked: () -> Unit = {},
    onShare: () -> Unit = {},
) {
    // Starts from isFavorite and resets whenever isFavorite changes; a tap flips it at once.
    var favorite by remember(isFavorite) { mutableStateOf(isFavorite) }

    // Keyed on onLiked so a new callback replaces the stale lambda, and on isFavorite so the click
    // flips the current local state. The local icon flips before onLiked runs, so it updates
    // without waiting on the caller.
    val onFavoriteClick = remember(onLiked, isFavorite) {
        {
            favorite = !favorite
            onLiked()
        }
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {

        // The share box passes `onShare` straight through; this icon never changes.
        Box(
            modifier = Modifier
                .loading(placeholder)
                .noRippleEffect(onShare),
            contentAlignment = Alignment.TopStart,
        ) {
            Icon(
                painter = painterResource(
                    id = R.drawable.ic_android_share,
                ),
                contentDescription = stringResource(id = R.string.nav_bar_share),
                tint = MarmaladeTheme.semanticColors.core.foreground.base,
            )
        }
        Box(
            modifier = Modifier
                .loading(placeholder)
                .noRippleEffect(onFavoriteClick),
            contentAlignment = Alignment.TopStart,
        ) {
            // The drawable comes from the local `favorite`, not from `isFavorite`. For example,
            // when `isFavorite` is false, a tap sets `favorite` to true, so the filled icon shows
            // at once.
            Icon(
                painter = painterResource(
                    id = if (favorite) R.drawable.ic_like_filled else R.drawable.ic_like,
                ),
                contentDescription = stringResource(id = R.string.nav_bar_more),
                tint = MarmaladeTheme.semanticColors.core.foreground.base,
            )
        }
    }
}

/**
 * Makes the receiver clickable with no press indication. It also pads the touch target to the
 * Material minimum interactive size.
 */
@Composable
private fun Modifier.noRippleEffect(onClick: () -> Unit): Modifier {
    // The same remembered source feeds both `indication` and `clickable`, so presses go to one
    // place. Each call site gets its own source, which is kept across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    return minimumInteractiveComponentSize()
        .indication(interactionSource = interactionSource, indication = null)
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick,
        )
}
