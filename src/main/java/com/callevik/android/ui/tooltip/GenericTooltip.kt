/*
 * Draws a tooltip as a bubble drawable stretched to fill its Box and tinted ui200, with the
 * message centred in small body text coloured ui1100 on top.
 */
package com.callevik.android.ui.tooltip

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui1100
import com.callevik.android.theme.color.ui200
import com.callevik.android.theme.dimension.Spacing
import com.callevik.app.ui.R

import unnamed.EBBodySmallText

/**
 * Without a size in modifier the Box wraps the text and its padding, and the bubble stretches to
 * that area.
 */
@Composable
fun GenericTooltip(
    modifier: Modifier = Modifier,
    tooltipMessage: String,
) {
    // The tint replaces the drawable's colours with ui200, so only the drawable's shape and alpha
    // show through.
    val bubbleFilter = ColorFilter.tint(EBTheme.colors.ui200)

    Box(
        modifier = modifier
            .paint(
                painter = painterResource(id = R.drawable.tooltip_bubble),
                contentScale = ContentScale.FillBounds,
                colorFilter = bubbleFilter,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The two padding calls stack: intermediate spacing on both sides, then xSmall above and
        // normal below, so the text is centred in what remains of the bubble.
        EBBodySmallText(
            modifier = Modifier
                .padding(
                    horizontal = Spacing.intermediate,
                )
                .padding(
                    top = Spacing.xSmall,
                    bottom = Spacing.normal,
                ),
            text = tooltipMessage,
            textAlign = TextAlign.Center,
            color = EBTheme.colors.ui1100,
        )
    }
}
