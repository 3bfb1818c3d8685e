/*
 * Draws a full-width rounded banner for a repeating event that cannot be booked. It shows a fixed
 * title line and a subtitle chosen from the event's signal state. The theme's semantic colours
 * supply the opportunity background and the inverse foreground used for both text lines.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.callevik.android.features.eventdetail.R
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeRadii
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeActionSmall

@Composable
internal fun RepeatingEventSoldOutBanner(modifier: Modifier = Modifier, eventSignal: SignalState) {
    val colors = MarmaladeTheme.semanticColors

    // Background is applied before padding, so the coloured rounded shape covers the whole padded
    // area while the text sits inset by the small spacing.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                colors.opportunity.base,
                shape = RoundedCornerShape(MarmaladeRadii.small)
            )
            .padding(all = MarmaladeSpacing.small),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MarmaladeActionSmall(
            text = stringResource(R.string.repeating_events_banner_title),
            color = colors.inverse.foreground.base
        )

        // Four signal values get their own subtitle; any other value falls back to the generic
        // unavailable text, which keeps the when expression exhaustive.
        val subtitle = when (eventSignal) {
            SignalState.SoldOut -> stringResource(R.string.repeating_events_banner_subtitle_sold_out)
            SignalState.SalesEnded -> stringResource(R.string.repeating_events_banner_subtitle_sales_ended)
            SignalState.Cancelled -> stringResource(R.string.repeating_events_banner_subtitle_cancelled)
            SignalState.Postponed -> stringResource(R.string.repeating_events_banner_subtitle_postponed)
            else -> stringResource(R.string.repeating_events_banner_subtitle_unavailable)
        }
        // Reuses the title's inverse foreground colour, so both lines match against the banner
        // background.
        MarmaladeActionSmall(text = subtitle, color = colors.inverse.foreground.base)
    }
}
