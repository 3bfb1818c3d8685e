/*
 * Shows the event's status as a one-line strip picked from a SignalState. The state is first
 * turned into a localized string, and NoSignal returns before anything is drawn. The strip is then
 * dropped when the repeating-event banner is shown, unless the state is NotYetOnSale. Otherwise it
 * is drawn as a full-width 24dp row with rounded top corners and centered text.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.callevik.android.features.eventdetail.R
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeRadii
import com.callevik.android.marmalade.typography.MarmaladeSignalMedium
import com.callevik.android.theme.dimension.Spacing

/**
 * The event's status above the conversion bar (sold out, sales ended, cancelled, postponed, not
 * yet on sale), in the same 24dp strip as a discount. When the repeating-event banner is shown it
 * already tells that a session is unavailable, so the strip is left out then.
 */
@Composable
internal fun RebrandingSignal(
    modifier: Modifier = Modifier,
    signalState: SignalState,
    isRepeatingEventShown: Boolean = false,
) {
    val text = when (signalState) {
        // Returning here leaves the composable with no UI, so callers need no separate null check
        // for the strip.
        SignalState.NoSignal -> return
        SignalState.Cancelled -> stringResource(R.string.event_signal_cancelled)
        SignalState.Postponed -> stringResource(R.string.event_signal_postponed)
        SignalState.SalesEnded -> stringResource(R.string.event_signal_sales_ended)
        SignalState.SoldOut -> stringResource(R.string.event_signal_sold_out)
        SignalState.NotYetOnSale -> stringResource(R.string.event_signal_no_yet_on_sale)
    }
    // NotYetOnSale survives the banner check: SoldOut with the banner shown draws nothing, while
    // NotYetOnSale with the banner shown still draws.
    if (isRepeatingEventShown && signalState != SignalState.NotYetOnSale) return
    // The two-corner shape rounds only the top corners, so the strip's bottom edge stays square.
    Row(
        modifier = modifier
            .height(24.dp)
            .fillMaxWidth()
            .background(
                MarmaladeTheme.semanticColors.opportunity.base,
                RoundedCornerShape(MarmaladeRadii.medium, MarmaladeRadii.medium),
            )
            .padding(horizontal = Spacing.normal),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Text is held to one ellipsized line so a long translation cannot grow past the fixed
        // 24dp height.
        MarmaladeSignalMedium(
            text = text,
            color = MarmaladeTheme.semanticColors.inverse.foreground.base,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
