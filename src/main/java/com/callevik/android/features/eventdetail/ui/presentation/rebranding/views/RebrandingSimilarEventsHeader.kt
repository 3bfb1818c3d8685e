/*
 * Draws the full-width heading of the similar-events section as a localized title in the large
 * headline style, using the theme's base foreground color.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.eventdetail.R
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.typography.MarmaladeHeadLarge

@Composable
fun RebrandingSimilarEventsHeader(
    modifier: Modifier = Modifier,
    onGoToSimilarEvents: () -> Unit = {}
) {
    // The box's TopStart alignment is only a default, because the title's own align modifier
    // overrides it and places the title centred vertically at the start edge.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        MarmaladeHeadLarge(
            text = stringResource(id = R.string.similar_events),
            modifier = Modifier.align(Alignment.CenterStart),
            color = MarmaladeTheme.semanticColors.core.foreground.base
        )
    }
}
