/*
 * Shows a bottom-anchored payment panel inside a Box while the conversion bar is expanded, sliding
 * it up with a slow, low-bounce spring. The session's conversion bar state picks the content: a
 * plain conversion bar, or a ticket selector that can switch itself to the fallback bar through a
 * local flag.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

import com.callevik.android.features.eventdetail.ui.presentation.ConversionBarState
import com.callevik.android.features.eventdetail.ui.presentation.UpdatableUiStates
import com.callevik.android.features.ticketselection.ui.presentation.views.TicketSelector
import com.callevik.android.theme.dimension.Spacing

@Composable
internal fun BoxScope.PaymentModule(
    modifier: Modifier = Modifier,
    selectedSession: UpdatableUiStates,
    isConversionBarExpanded: Boolean,
) {
    // zIndex(2f) draws the panel above lower-index siblings in the Box.
    AnimatedVisibility(
        visible = isConversionBarExpanded,
        modifier = modifier
            .zIndex(2f)
            .align(Alignment.BottomCenter),
        enter = slideInVertically(
            animationSpec = spring(
                dampingRatio = Spring.DampingRatioLowBouncy,
                stiffness = Spring.StiffnessVeryLow,
            ),
            initialOffsetY = { it },
        ),
    ) {
        val conversionBarState = selectedSession.conversionBarState
        // When set, the ticket selection falls back to its plain conversion bar
        val (showTicketSelection, setShowTicketSelection) = remember { mutableStateOf(false) }

        when {
            conversionBarState is ConversionBarState.ConversionBar -> {
                ConversionBar(
                    selectedSession = selectedSession,
                    conversionBarState = conversionBarState,
                )
            }

            // This branch must stay above the next one, because the plain TicketSelection case
            // would otherwise match first and the fallback would never show.
            conversionBarState is ConversionBarState.TicketSelection && showTicketSelection -> {
                ConversionBar(selectedSession = selectedSession, conversionBarState = conversionBarState.fallback)
            }

            conversionBarState is ConversionBarState.TicketSelection -> {
                TicketSelector(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    state = conversionBarState.state,
                    onHideTicketSelection = setShowTicketSelection,
                )
            }
        }
    }
}

@Composable
private fun ConversionBar(
    modifier: Modifier = Modifier,
    selectedSession: UpdatableUiStates,
    conversionBarState: ConversionBarState.ConversionBar,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Aligned to the column's end, the discount sits above the bar on the right.
        Discount(
            modifier = Modifier
                .align(Alignment.End)
                .padding(horizontal = Spacing.normalLarge),
            state = selectedSession.discountState,
        )
        // The bar argument selects the other ConversionBar overload, not this function.
        ConversionBar(bar = conversionBarState)
    }
}
