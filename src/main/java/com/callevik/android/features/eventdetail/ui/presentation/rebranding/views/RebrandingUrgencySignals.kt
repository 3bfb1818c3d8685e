/*
 * Draws a horizontally scrolling row of small rounded urgency chips, each showing an icon and
 * uppercased text. RebrandingUrgencySignals turns the load state into a placeholder status and
 * gives every chip the same shimmer modifier, so while loading it still draws one shimmering chip
 * per supplied signal. RebrandingUrgencySignal takes its colors, icon and text from the signal
 * model and merges the chip into a single accessibility node.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.callevik.android.marmalade.color.MarmaladeColors
import com.callevik.android.marmalade.dimension.MarmaladeRadii
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeSignalXSmall
import com.callevik.android.ui.PlaceholderStatus
import com.callevik.android.ui.applyLoadingShimmer

@Composable
internal fun RebrandingUrgencySignals(
    modifier: Modifier = Modifier,
    state: UrgencySignalsState = UrgencySignalsState.Success,
    urgencySignals: List<RebrandingUrgencySignalUI>
) {
    // This when is used as a value, so it must cover every UrgencySignalsState; a new state needs
    // its own branch here.
    val placeholderStatus = when (state) {
        UrgencySignalsState.Loading -> PlaceholderStatus.LOADING
        UrgencySignalsState.Success -> PlaceholderStatus.CONTENT
    }

    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(MarmaladeSpacing.xSmall),
        userScrollEnabled = true,
    ) {
        // An empty list draws nothing, so the loading shimmer only shows if the caller passes
        // placeholder signals.
        items(urgencySignals) { signal ->
            RebrandingUrgencySignal(
                modifier = Modifier.applyLoadingShimmer(
                    status = placeholderStatus,
                    shape = RoundedCornerShape(MarmaladeRadii.xSmall)
                ),
                urgencySignal = signal,
            )
        }
    }
}

@Composable
fun RebrandingUrgencySignal(
    modifier: Modifier = Modifier,
    urgencySignal: RebrandingUrgencySignalUI,
) {
    val shape = RoundedCornerShape(CornerSize(MarmaladeRadii.xSmall))

    // The text is read once and used for both the spoken description and the visible label.
    val textValue = urgencySignal.text()
    // The background is applied before the padding, so the 2dp inset stays inside the colored pill
    // of fixed 20dp height.
    Row(
        modifier = modifier
            .height(20.dp)
            .background(
                color = urgencySignal.backgroundColor(),
                shape = shape,
            ).padding(2.dp)
            .semantics(mergeDescendants = true) {
                // The icon has no description, so screen readers announce only this uppercased
                // text, once for the whole chip.
                contentDescription = textValue.uppercase()
            },
        horizontalArrangement = Arrangement.Absolute.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon size follows the font scale; for example, a fontScale of 1.5 gives 24dp.
        Icon(
            painter = urgencySignal.icon(),
            contentDescription = null,
            modifier = Modifier.size(16.dp * LocalDensity.current.fontScale),
            tint = urgencySignal.iconColor(),
        )
        // The text color is fixed and does not change with the signal's background.
        MarmaladeSignalXSmall(textValue.uppercase(), Modifier.padding(horizontal = 2.dp), MarmaladeColors.coolGray900)
    }
}
