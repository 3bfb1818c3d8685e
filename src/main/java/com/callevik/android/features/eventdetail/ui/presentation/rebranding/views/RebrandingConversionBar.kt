/*
 * Renders the event detail's bottom purchase bar, which rises into view when the expanded flag
 * turns true. It shows either a centred unavailable-purchase message or a pricing column beside a
 * purchase button. ConversionBarState supplies texts as functions called during composition, plus
 * flags and callbacks. The only state owned here is whether the info text is open. Each tagged
 * element exposes its test tag as a resource id through the small semantics helpers at the end.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.callevik.android.features.eventdetail.R
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.button.ButtonContent
import com.callevik.android.marmalade.button.MarmaladePrimaryButton
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeActionSmall
import com.callevik.android.marmalade.typography.MarmaladeBodySmall
import com.callevik.android.marmalade.typography.MarmaladeBodyXSmall

/**
 * Minimum height of the bar's box. Its padding sits inside this height, so taller content makes
 * the bar grow instead of being clipped.
 */
val CONVERSION_BAR_HEIGHT = 108.dp

// Fraction of the bar width taken by the pricing column.
private const val WEIGHT = 0.45f

/**
 * Picks one of three layouts. If purchaseUnavailableText is set, only that message shows.
 * Otherwise, with isHidden false, the pricing column sits on the left and the button on the right.
 * With isHidden true, only the button shows, stretched to full width.
 */
@Composable
@Suppress("LongMethod")
fun RebrandingConversionBar(
    modifier: Modifier = Modifier,
    state: ConversionBarState,
    isConversionBarExpanded: Boolean,
) {
    // Held outside AnimatedVisibility, so an open info text stays open when the bar collapses and
    // expands again. Because it uses remember and not rememberSaveable, it is not saved across
    // configuration changes.
    var isInfoTextVisible by remember { mutableStateOf(false) }

    // initialOffsetY of fullHeight starts the bar exactly one bar-height below its place, and the
    // soft, slightly bouncy spring slides it up. The exit animation is left at
    // AnimatedVisibility's default.
    AnimatedVisibility(
        visible = isConversionBarExpanded,
        enter = slideInVertically(
            initialOffsetY = { fullHeight -> fullHeight },
            animationSpec = spring(
                dampingRatio = Spring.DampingRatioLowBouncy,
                stiffness = Spring.StiffnessVeryLow,
            ),
        ),
        modifier = modifier.semantics {
            // Set on the root so tests outside Compose see this subtree's test tags as resource
            // ids.
            testTagsAsResourceId = true
        },
    ) {
        // Read here in composition because the drawBehind lambda runs in draw scope, where theme
        // values cannot be read.
        val borderColor = MarmaladeTheme.semanticColors.core.border.base

        val label = stringResource(id = R.string.navigate_to)
        // drawBehind comes before padding, so the top border spans the full width, including the
        // horizontal padding area.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = CONVERSION_BAR_HEIGHT)
                .drawBehind {
                    // Top border line
                    drawLine(
                        color = borderColor,
                        start = Offset.Zero,
                        end = Offset(size.width, 0f),
                    )
                }
                .padding(horizontal = MarmaladeSpacing.large)
                .padding(top = MarmaladeSpacing.large, bottom = MarmaladeSpacing.medium),
        ) {
            // Copied into a local so the nullable function type smart-casts to non-null, which
            // lets it be invoked below.
            val purchaseUnavailableText = state.purchaseUnavailableText
            when {
                // Unavailable case: no price, date or button is drawn, and the message is capped
                // at two lines.
                purchaseUnavailableText != null -> {
                    MarmaladeBodySmall(
                        text = purchaseUnavailableText(),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .semantics {
                                onlinePaidEventPurchaseTextSemantics()
                            }
                            .testTag("onlinePaidEventPurchaseText"),
                        color = MarmaladeTheme.semanticColors.core.foreground.base,
                        maxLines = 2,
                    )
                }

                else -> {
                    // Hiding only removes the pricing column. The button below is still drawn in
                    // both cases.
                    if (!state.isHidden) {
                        // Takes 45% of the width left after padding, anchored left, while the
                        // button anchors right in the same Box.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth(WEIGHT)
                                .align(Alignment.CenterStart),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier,
                                horizontalArrangement = Arrangement.Start,
                            ) {
                                MarmaladeActionSmall(
                                    text = state.pricing(),
                                    color = MarmaladeTheme.semanticColors.core.foreground.base,
                                    maxLines = 1,
                                )
                                // size comes before padding, so the 20dp box loses its 4dp start
                                // to padding. The glyph and the click area, which comes after the
                                // padding, are 16dp wide by 20dp high. Each tap flips the local
                                // flag and also calls onInfoIconClick, whether it opens or closes
                                // the text.
                                if (state.showInfoIcon) {
                                    Icon(
                                        imageVector = Icons.Outlined.Info,
                                        contentDescription = "Info",
                                        tint = MarmaladeTheme.semanticColors.core.action.base,
                                        modifier = Modifier
                                            .semantics { allInPriceInfoButtonSemantics() }
                                            .testTag("allInPriceInfoButton")
                                            .size(20.dp)
                                            .padding(
                                                start = 4.dp,
                                            )
                                            .clickable(
                                                onClick = {
                                                    isInfoTextVisible = !isInfoTextVisible
                                                    state.onInfoIconClick()
                                                },
                                            ),
                                    )
                                }
                            }

                            // Both conditions are needed. If showInfoIcon goes false while the
                            // flag is true, the text disappears. It returns when the icon comes
                            // back, because the flag is never reset.
                            if (state.showInfoIcon && isInfoTextVisible) {
                                MarmaladeBodyXSmall(
                                    text = state.infoText(),
                                    color = MarmaladeTheme.semanticColors.core.foreground.secondary,
                                    modifier = Modifier
                                        .semantics { allInPriceInfoTextSemantics() }
                                        .testTag("allInPriceInfoText"),
                                    maxLines = 2,
                                )
                            }

                            // Extra secondary-coloured line, shown only for externally ticketed
                            // events and placed between the info text and the date.
                            if (state.externallyTicketed) {
                                MarmaladeBodySmall(
                                    text = stringResource(id = R.string.on_external_ticket),
                                    color = MarmaladeTheme
                                        .semanticColors.core.foreground.secondary,
                                    modifier = Modifier
                                        .semantics { externalTicketSemantics() },
                                    maxLines = 1,
                                )
                            }

                            // Always the last row of the column. Its decoration comes from state
                            // and can be null.
                            MarmaladeBodySmall(
                                text = state.date(),
                                color = MarmaladeTheme.semanticColors.core.action.base,
                                modifier = Modifier
                                    .semantics { footerEventDateSemantics() }
                                    .testTag("footerEventDate"),
                                textDecoration = state.dateDecoration,
                                maxLines = 1,
                            )
                        }
                    }

                    // Evaluated once per composition so the same string feeds the button's content
                    // description.
                    val buttonText = state.buttonText()
                    // A checkout URL is always required. For example, available false, isHidden
                    // true and hasCheckoutUrl true gives enabled. Any case with hasCheckoutUrl
                    // false gives disabled.
                    MarmaladePrimaryButton(
                        content = ButtonContent.Text(state.buttonText),
                        enabled = (state.available || state.isHidden) && state.hasCheckoutUrl,
                        onClick = state.onPurchase,
                        modifier = (
                            if (state.isHidden) {
                                // With no pricing column, the button stretches across the bar.
                                // Otherwise it keeps its natural width, with a 128dp minimum.
                                Modifier.fillMaxWidth()
                            } else {
                                Modifier
                            }
                            )
                            .semantics {
                                // Makes accessibility services read the button's text as its
                                // description.
                                getTicketsButtonSemantics(
                                    label = buttonText,
                                )
                            }
                            .testTag("getTicketsButton")
                            .height(48.dp)
                            .defaultMinSize(minWidth = 128.dp)
                            .align(alignment = Alignment.CenterEnd),
                    )
                }
            }
        }
    }
}

// The bar's texts and button expose their test tags as resource ids, so UI tests outside Compose
// find them; the button reads its label.
private fun SemanticsPropertyReceiver.onlinePaidEventPurchaseTextSemantics() { testTagsAsResourceId = true }
/**
 * Each helper only sets the resource-id flag, so the node's test tag becomes visible to tests
 * outside Compose.
 */
private fun SemanticsPropertyReceiver.allInPriceInfoButtonSemantics() { testTagsAsResourceId = true }
private fun SemanticsPropertyReceiver.allInPriceInfoTextSemantics() { testTagsAsResourceId = true }
private fun SemanticsPropertyReceiver.externalTicketSemantics() { testTagsAsResourceId = true }
private fun SemanticsPropertyReceiver.footerEventDateSemantics() { testTagsAsResourceId = true }
/**
 * The only helper that also sets contentDescription, taken from the label its caller passes in.
 */
private fun SemanticsPropertyReceiver.getTicketsButtonSemantics(label: String) {
    testTagsAsResourceId = true
    contentDescription = label
}
