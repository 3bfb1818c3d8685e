/*
 * Draws a small promoted label with a badge icon that shows a plain explanatory tooltip when
 * tapped. The tooltip state and a coroutine scope are remembered across recompositions. The tap
 * handler launches the tooltip's show call in that scope because showing is a suspending call. The
 * file opts into the experimental Material3 API that TooltipBox and TooltipState require.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.callevik.android.ui.ads

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.typography.MarmaladeSignalXSmall
import com.callevik.android.theme.dimension.Spacing
import unnamed.EBBodySmallText
import com.callevik.android.ui.clickable
import com.callevik.app.ui.R

import kotlinx.coroutines.launch

/**
 * The single tint colors the label text, the icon and the tooltip text, while the tooltip
 * background is fixed to the theme's base background. Passing true for
 * disableMinimumTouchTargetEnforcement sets the minimum-interactive-size local to false for the
 * anchor content.
 */
@Composable
fun RebrandingPromotedTag(
    modifier: Modifier = Modifier,
    tint: Color = MarmaladeTheme.semanticColors.core.foreground.tertiary,
    disableMinimumTouchTargetEnforcement: Boolean = false,
) {
    // Remembered so the shown or hidden state survives recomposition; a fresh TooltipState on each
    // recomposition would drop a visible tooltip.
    val tooltipState = remember { TooltipState() }
    // This scope is bound to the composition, so a pending show is cancelled if the tag leaves the
    // screen.
    val scope = rememberCoroutineScope()

    // The plain-tooltip position provider places the tooltip relative to the anchor content passed
    // below.
    TooltipBox(
        positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
        tooltip = {
            Box(
                modifier = Modifier
                    .background(MarmaladeTheme.semanticColors.core.background.base)
                    .padding(Spacing.small),
                contentAlignment = Alignment.TopStart,
            ) {
                EBBodySmallText(
                    text = stringResource(id = R.string.promoted_event_tooltip_label),
                    color = tint,
                )
            }
        },
        state = tooltipState,
        modifier = modifier,
        content = {
            CompositionLocalProvider(
                LocalMinimumInteractiveComponentEnforcement provides !disableMinimumTouchTargetEnforcement,
            ) {
                // Minimum sizes of 24dp in both directions keep the tap area at least 24 by 24
                // even when the label is shorter.
                Row(
                    modifier = Modifier
                        .heightIn(min = 24.dp)
                        .widthIn(min = 24.dp)
                        .clickable {
                            // show() suspends, so it cannot be called directly from the click
                            // lambda and runs as a coroutine instead.
                            scope.launch {
                                tooltipState.show()
                            }
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Limited to one line with an ellipsis, so a long translated label truncates
                    // rather than wrapping the row.
                    MarmaladeSignalXSmall(
                        text = stringResource(id = R.string.promoted_event_label),
                        color = tint,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // The icon carries the accessibility description, and its start padding
                    // separates it from the label.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_promoted_badge),
                        contentDescription = stringResource(id = R.string.promoted_event_accessibility),
                        modifier = Modifier.padding(
                            start = Spacing.xxSmall,
                        ),
                        tint = tint,
                    )
                }
            }
        },
    )
}
