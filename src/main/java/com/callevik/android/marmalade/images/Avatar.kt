/*
 * Draws a circular avatar for one of three states: a circle-shaped loading box, a tinted default
 * icon on a filled circle, or a remote image. Avatar first works out an accessibility description
 * and then hands off to one private composable per state. Content passes Missing as the trailing
 * lambda of MarmaladeRemoteImage, and every clickable path calls the state's onAvatarClick.
 */
package com.callevik.android.marmalade.images

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui300
import com.callevik.android.ui.image.MarmaladeRemoteImage
import com.callevik.android.ui.image.forwardingPainter
import com.callevik.android.ui.loading
import com.callevik.app.ui.R

@Composable
fun Avatar(
    modifier: Modifier = Modifier,
    state: AvatarState,
) {
    // A Content description falls back to the organizer picture string when empty. Only Loading
    // and Missing get this value as semantics, because Content works out its own description
    // again.
    val modDescription = when (state) {
        is AvatarState.Content -> state.description().ifEmpty { stringResource(R.string.organizer_picture_description) }
        is AvatarState.Missing -> stringResource(R.string.avatar_missing_description)
        AvatarState.Loading -> stringResource(R.string.avatar_loading_description)
    }
    when (state) {
        AvatarState.Loading -> Loading(modifier.semantics { contentDescription = modDescription })
        is AvatarState.Missing -> Missing(modifier.semantics { contentDescription = modDescription }, state.onAvatarClick)
        is AvatarState.Content -> Content(modifier, state)
    }
}

@Composable
private fun Loading(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.loading(CircleShape),
    )
}

@Composable
private fun Missing(
    modifier: Modifier = Modifier,
    onAvatarClick: () -> Unit,
) {
    val placeholderBackground = MarmaladeTheme.semanticColors.core.foreground.base
    val colorFilter = ColorFilter.tint(MarmaladeTheme.semanticColors.inverse.foreground.base)
    val placeholderPainter = painterResource(id = R.drawable.ic_default_avatar)

    // Filled circle with the default avatar icon centered on top, sized to three quarters of the circle
    Canvas(
        modifier = modifier
            .clickable(onClick = onAvatarClick),
    ) {
        // A radius of half the shorter side keeps the circle inside a canvas that is not square.
        drawCircle(
            color = placeholderBackground,
            radius = size.minDimension / 2,
            center = center,
        )

        // The icon takes three quarters of the shorter side. For a 48 by 40 canvas, minDimension
        // is 40, so the icon is 40 - 10 = 30.
        val placeholderSize = size.minDimension - (size.minDimension / 4)
        val canvas = drawContext.canvas
        // The save and restore pair keeps the translation from shifting anything drawn after the
        // icon.
        canvas.save()
        // This moves the origin to the icon's top-left corner so the square is centred. With
        // center.x 24 and an icon size of 30, the x offset is 9.
        canvas.translate(center.x - placeholderSize / 2, center.y - placeholderSize / 2)
        with(placeholderPainter) {
            draw(
                size = Size(placeholderSize, placeholderSize),
                colorFilter = colorFilter,
            )
        }
        canvas.restore()
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    content: AvatarState.Content,
) {
    val colorFilter = ColorFilter.tint(MarmaladeTheme.semanticColors.inverse.foreground.base)
    // The background is painted before the clip, and the clip comes before clickable, so the click
    // indication stays within the circle.
    MarmaladeRemoteImage(
        modifier = modifier
            .background(color = MarmaladeTheme.semanticColors.core.foreground.base, shape = CircleShape)
            .clip(CircleShape)
            .clickable {
                content.onAvatarClick()
            },
        image = content.image.orEmpty(),
        contentDescription = {
            content.description().ifEmpty {
                stringResource(R.string.organizer_picture_description)
            }
        },
        placeholder = {
            ColorPainter(
                color = EBTheme.colors.ui300,
            )
        },
        error = {
            forwardingPainter(
                painter = painterResource(id = R.drawable.ic_default_avatar),
                colorFilter = ColorFilter.tint(MarmaladeTheme.semanticColors.inverse.foreground.base),
            ) { info ->
                with(info.painter) {
                    // The default icon is drawn over the painter's full size, using the alpha
                    // passed in through info.
                    draw(size, info.alpha, colorFilter)
                }
            }
        },
    ) {
        // Missing gets the same modifier and draws its own filled circle, so it does not depend on
        // the image's background.
        Missing(
            modifier = modifier,
            onAvatarClick = { content.onAvatarClick() },
        )
    }
}
