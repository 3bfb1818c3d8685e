/*
 * Renders FAQ entries as Compose cards in two forms: a fixed card whose answer is cut off when too
 * long, and an expandable item whose answer opens and closes. The fixed card measures the answer's
 * length against a density-based character limit. If it is longer, the card picks a different line
 * limit and adds a "show more" action that hands control to the caller. The expandable item keeps
 * its open or closed state locally. It takes the overflow flag and both line limits from its
 * caller instead of working them out.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodyMedium
import com.callevik.android.marmalade.typography.MarmaladeHeadMedium
import com.callevik.android.ui.PlaceholderStatus
import com.callevik.android.ui.loading

/**
 * The question is kept to one ellipsized line. The loading modifier is applied to both texts with
 * the same placeholderStatus, so they show or hide their placeholders together.
 */
@Composable
internal fun GoodToKnowCardFaq(
    modifier: Modifier = Modifier,
    state: FaqContent,
    placeholderStatus: PlaceholderStatus = PlaceholderStatus.CONTENT,
    showFaq: () -> Unit = {},
) {
    // The character limit and both line limits are all derived from this one density, so the
    // overflow check and the line count use the same metrics.
    val fontDensity = LocalDensity.current
    // Long answers are truncated and offer a "show more" action
    val overflows = state.answer().length > getMaxAllowedChars(fontDensity)
    GoodToKnowCard(
        modifier,
    ) {
        // The Box fills the card so that the column can sit at the top while ShowMore is placed
        // over its bottom-start corner.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(MarmaladeSpacing.large),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier.align(Alignment.TopStart),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                MarmaladeHeadMedium(
                    state.question(),
                    modifier = Modifier.loading(placeholderStatus),
                    color = MarmaladeTheme.semanticColors.core.foreground.base,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                MarmaladeBodyMedium(
                    state.answer(),
                    modifier = Modifier
                        .padding(top = MarmaladeSpacing.xSmall)
                        .loading(placeholderStatus),
                    color = MarmaladeTheme.semanticColors.core.foreground.secondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (overflows) {
                        getMaxAllowedLinesInOverflow(fontDensity)
                    } else {
                        getMaxAllowedLinesWithoutOverflow(fontDensity)
                    },
                )
            }
            // ShowMore appears only when the answer overflows. With the default showFaq, tapping
            // it does nothing.
            if (overflows) {
                ShowMore(
                    modifier = Modifier.align(Alignment.BottomStart),
                    onClicked = showFaq,
                )
            }
        }
    }
}

/**
 * The caller passes in the overflow flag and both line limits instead of having them computed from
 * density here.
 */
@Composable
internal fun GoodToKnowCardFaqExpandable(
    modifier: Modifier = Modifier,
    state: FaqContent,
    overflows: Boolean,
    maxAllowedLinesInOverflow: Int,
    maxAllowedLinesWithoutOverflow: Int,
) {
    // The item starts collapsed. Its state is kept with remember, not rememberSaveable, so it
    // resets when the composable is recreated.
    var expandedState by remember { mutableStateOf(false) }
    // The caret turns smoothly between 0 and 180 degrees, so it points up while the answer is
    // open.
    val rotation by animateFloatAsState(
        if (expandedState) 180f else 0f,
        label = "",
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With weights of 5 and 1, the question takes five sixths of the row's width and the
            // caret button takes one sixth.
            MarmaladeHeadMedium(
                state.question(),
                modifier = Modifier.weight(5f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            IconButton(
                modifier = Modifier
                    .weight(1f)
                    .rotate(rotation),
                onClick = {
                    expandedState = !expandedState
                },
            ) {
                CaretDownIcon()
            }
        }

        // When collapsed, the answer is removed from the layout rather than hidden. It enters and
        // leaves with AnimatedVisibility's default animations.
        AnimatedVisibility(expandedState) {
            MarmaladeBodyMedium(
                state.answer(),
                modifier = Modifier.padding(top = MarmaladeSpacing.medium),
                color = MarmaladeTheme.semanticColors.core.foreground.secondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (overflows) maxAllowedLinesInOverflow else maxAllowedLinesWithoutOverflow,
            )
        }
    }
}
