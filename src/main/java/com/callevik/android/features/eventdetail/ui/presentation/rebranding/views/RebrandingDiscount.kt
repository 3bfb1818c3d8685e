/*
 * Draws a one-line strip of discount labels when a DiscountState carries content.
 * RebrandingDiscount checks the state and hands its list to RebrandingGenericDiscount, which gives
 * each known DiscountContent an equal-width cell and places a thin divider between neighbours.
 * RebrandingGenericDiscountContent fills one cell with an optional icon and a single line of
 * centred text. The number of items decides whether icons appear: fewer than three keeps them,
 * three or more shows text only.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.callevik.android.features.eventdetail.R
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeRadii
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeSignalMedium
import com.callevik.android.theme.dimension.Spacing
import kotlinx.collections.immutable.ImmutableList

/**
 * For any state other than Content, nothing is emitted, so the discount area takes no space at
 * all.
 */
@Composable
internal fun RebrandingDiscount(
    modifier: Modifier = Modifier,
    state: DiscountState,
) {
    if (state is DiscountState.Content) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(MarmaladeSpacing.xXSmall),
            verticalAlignment = Alignment.Top,
        ) {
            // The caller's modifier applies to this Row only; the strip inside it starts from a
            // fresh Modifier.
            RebrandingGenericDiscount(
                modifier = Modifier,
                list = state.content,
            )
        }
    }
}

/**
 * The strip is fixed at 24dp high and spans the full width; the two-argument RoundedCornerShape
 * rounds only the top-start and top-end corners, leaving the bottom corners square.
 */
@Composable
internal fun RebrandingGenericDiscount(
    modifier: Modifier = Modifier,
    list: ImmutableList<DiscountContent>,
) {
    Row(
        modifier = modifier
            .height(24.dp)
            .fillMaxWidth()
            .background(
                MarmaladeTheme.semanticColors.opportunity.base,
                RoundedCornerShape(
                    MarmaladeRadii.medium,
                    MarmaladeRadii.medium,
                ),
            )
            .padding(
                horizontal = Spacing.normal,
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each item adds a cell and, unless it is last, a divider after it, so three items give
        // three cells and two dividers; the unweighted 0.5dp dividers are measured first and the
        // weighted cells split the remaining width equally.
        list.forEachIndexed { index, discountContent ->
            when (discountContent) {
                is DiscountContent.BogoDiscountContent -> {
                    // The icon flag depends on the list length, not on the item: with two
                    // discounts each cell shows its icon, with three or more every cell shows text
                    // only.
                    RebrandingGenericDiscountContent(
                        modifier = Modifier
                            .weight(1f)
                            .semantics(false) {},
                        discountText = stringResource(R.string.rebranding_bogo_discount_applied),
                        iconShown = list.size < 3,
                    )
                }
                is DiscountContent.OpenDiscountContent -> {
                    // Each item starts from a fresh Modifier, so any size or padding in the
                    // caller's modifier applies only to the strip, not once per discount.
                    RebrandingGenericDiscountContent(
                        modifier = Modifier
                            .weight(1f)
                            .semantics(false) {
                                // The tag is chosen by subtype: AmountOff gets one tag and every
                                // other OpenDiscountContent subtype gets the percent tag, while
                                // the visible text comes from displayValue.
                                contentDescription = if (discountContent is DiscountContent.OpenDiscountContent.AmountOff) {
                                    "discountAmountOff"
                                } else {
                                    "discountPercentOff"
                                }
                            },
                        discountText = stringResource(
                            R.string.rebranding_short_discount_applied,
                            discountContent.displayValue,
                        ),
                        iconShown = list.size < 3,
                    )
                }
                is DiscountContent.EarlyBirdDiscountContent -> {
                    // Early-bird cells show a fixed title with no value, unlike open discounts.
                    RebrandingGenericDiscountContent(
                        modifier = Modifier
                            .weight(1f)
                            .semantics(false) {},
                        discountText = stringResource(R.string.urgency_signal_early_bird_title),
                        iconShown = list.size < 3,
                    )
                }
                else -> Unit
            }

            // Thin vertical divider between consecutive discounts
            if (index < list.size - 1) {
                // The divider uses the same colour as the icons and text, so it reads as part of
                // the foreground on the strip background.
                Box(
                    modifier = Modifier
                        .width(0.5.dp)
                        .fillMaxHeight()
                        .background(
                            MarmaladeTheme.semanticColors.core.action.content,
                        ),
                )
            }
        }
    }
}

/**
 * Lays out one discount cell; it fills the width given by the caller's weight modifier, and its
 * 24dp minimum height matches the strip height.
 */
@Composable
private fun RebrandingGenericDiscountContent(
    modifier: Modifier = Modifier,
    discountText: String,
    iconShown: Boolean = true,
) {
    // Centring both ways keeps icon and text together in the middle of the cell when the text is
    // shorter than the cell.
    Row(
        modifier = modifier
            .defaultMinSize(minHeight = 24.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The default is true, but every caller in this file passes the flag derived from the list
        // size.
        if (iconShown) {
            // The icon is 16dp and tinted with the same action-content colour as the text, so both
            // change together with the theme.
            Icon(
                painter = painterResource(R.drawable.ic_rebranding_signal_discount),
                contentDescription = stringResource(R.string.discount_icon),
                modifier = Modifier.size(16.dp),
                tint = MarmaladeTheme.semanticColors.core.action.content,
            )
        }
        // The text is held to one line and cut with an ellipsis when the cell is too narrow; its
        // content description is set to the same text it displays.
        MarmaladeSignalMedium(
            discountText,
            Modifier.semantics(false) { contentDescription = discountText },
            MarmaladeTheme.semanticColors.core.action.content,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
