/*
 * Builds a full-screen "good to know" panel for an event: a close button, then one of three bodies
 * picked by the type argument. The All type shows a fixed title over a scrollable list of every
 * card in a Content state, with dividers between cards. RefundPolicy shows only the refund policy
 * text from the state. Faq shows one FAQ question and answer chosen by a 1-based index, and
 * reports an unusable index through a callback instead of drawing it.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.callevik.android.features.eventdetail.R
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodyMediumBold
import com.callevik.android.marmalade.typography.MarmaladeBodySmall
import com.callevik.android.marmalade.typography.MarmaladeHeadLarge

/**
 * Holds no state of its own, so the caller supplies the state and handles closing. The error
 * callback receives the requested FAQ index, the number of FAQ cards and the total card count; by
 * default it does nothing.
 */
@Composable
fun RebrandingGoodToKnowFullScreen(
    modifier: Modifier = Modifier,
    state: GoodToKnowState,
    type: TypeGoodToKnow,
    onCloseClicked: () -> Unit,
    trackFaqIndexOutOfBoundsError: (Int, Int, Int) -> Unit = { index, listSize, stateSize -> }
) {
    // Density is read once here and passed to the line-limit helpers used by the FAQ and refund
    // policy cards.
    val density = LocalDensity.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = MarmaladeSpacing.medium,
                vertical = 0.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Aligned to the end of the column, with a raised zIndex so it draws above the content
        // laid out after it.
        IconButton(
            onClick = onCloseClicked,
            modifier = Modifier
                .align(Alignment.End)
                .zIndex(2f)
                .padding(
                    top = MarmaladeSpacing.xSmall,
                ),
            content = { Icon(imageVector = Icons.Filled.Close, contentDescription = null, tint = MarmaladeTheme.semanticColors.core.foreground.base) }
        )
        // Only this choice decides what appears between the close button and the bottom spacer.
        when (type) {
            is TypeGoodToKnow.All -> {
                MarmaladeHeadLarge(
                    text = stringResource(R.string.good_to_know_title),
                    modifier = Modifier.padding(
                        top = MarmaladeSpacing.xXSmall,
                        bottom = MarmaladeSpacing.xSmall
                    ),
                    color = MarmaladeTheme.semanticColors.core.foreground.base,
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The title sits outside this column, so only the cards scroll and the title stays
                // in place.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Any state other than Content draws nothing under the title.
                    when (state) {
                        is GoodToKnowState.Content -> {
                            state.cards.forEachIndexed { index, it ->
                                when (it) {
                                    is FaqContent -> {
                                        // FAQ cards in the full list start out not overflowing and
                                        // get both line limits, which depend on density.
                                        GoodToKnowCardFaqExpandable(
                                            modifier = Modifier,
                                            state = it,
                                            overflows = false,
                                            maxAllowedLinesInOverflow = getMaxAllowedLinesInOverflow(density),
                                            maxAllowedLinesWithoutOverflow = getMaxAllowedLinesWithoutOverflow(density)
                                        )
                                    }

                                    is HighlightsContent -> {
                                        GoodToKnowCardHighlightsInfo(state = it)
                                    }

                                    is GoodToKnowCardState.RefundPolicyContent -> {
                                        GoodToKnowCardRefundPolicyInfo(
                                            state = it,
                                            maxAllowedLinesWithoutOverflow = getMaxAllowedLinesWithoutOverflow(density)
                                        )
                                    }
                                }
                                // Dividers go only between cards. With three cards, dividers
                                // follow indices 0 and 1 but not 2. An empty list draws none.
                                if (index != state.cards.size - 1) {
                                    Divider(
                                        modifier = Modifier.padding(
                                            horizontal = 0.dp,
                                            vertical = MarmaladeSpacing.xSmall
                                        ),
                                        color = MarmaladeTheme.semanticColors.core.border.base
                                    )
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }

            is TypeGoodToKnow.RefundPolicy -> {
                MarmaladeBodyMediumBold(
                    text = stringResource(R.string.refund_policy),
                    color = MarmaladeTheme.semanticColors.core.foreground.base,
                )
                // If the refund policy type or its text is null, the heading is shown above an
                // empty string.
                MarmaladeBodySmall(
                    text = state.refundPolicyType?.text?.invoke().orEmpty(),
                    modifier = Modifier.padding(top = MarmaladeSpacing.xSmall),
                    color = MarmaladeTheme.semanticColors.core.foreground.secondary
                )
            }

            is TypeGoodToKnow.Faq -> {
                // The index counts only FAQ cards, so any highlights or refund policy cards in the
                // list do not shift it.
                val faqCards = state.cards.filterIsInstance<FaqContent>()
                // FAQ indices are 1-based; an empty list falls through to the error tracking below
                val validIndex = (type.index - 1).coerceIn(0, (faqCards.size - 1).coerceAtLeast(0))
                // When there is at least one FAQ card, the coerced index is always in range, so a
                // request outside the range is clamped rather than rejected. With three FAQs,
                // index 0 shows the first and index 7 shows the third. Only an empty FAQ list
                // fails this check, because the index becomes 0 and the size is 0.
                if (validIndex < faqCards.size) {
                    MarmaladeBodyMediumBold(
                        text = faqCards[validIndex].question(),
                        color = MarmaladeTheme.semanticColors.core.foreground.base,
                    )
                    MarmaladeBodySmall(
                        text = faqCards[validIndex].answer(),
                        modifier = Modifier.padding(top = MarmaladeSpacing.xSmall),
                        color = MarmaladeTheme.semanticColors.core.foreground.secondary
                    )
                } else {
                    // In this case the body is empty, and only the close button and spacer are
                    // drawn.
                    trackFaqIndexOutOfBoundsError(type.index, faqCards.size, state.cards.size)
                }
            }
        }
        // This spacing comes after whichever body was chosen, including an empty one.
        Spacer(modifier = Modifier.size(MarmaladeSpacing.medium))
    }
}
