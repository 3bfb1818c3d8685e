/*
 * Turns a DiscountState into a horizontal row of discount badges. Discount dispatches each
 * DiscountContent variant to its own composable in list order. GenericDiscountContent lays out one
 * badge as an icon, a gap and bold text over a background with only the top corners rounded.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.discountBackground
import com.callevik.android.theme.color.discountStandardText
import com.callevik.android.theme.dimension.Spacing

import unnamed.EBBodySmallBoldText

/**
 * Fixed start inset beside the icon; the other three sides use Spacing tokens.
 */
private val START_PADDING_ICON = 6.dp

@Composable
fun Discount(modifier: Modifier = Modifier, state: DiscountState) {
    // NoDiscount returns before any layout is emitted, so the modifier is never applied and the
    // row takes no space.
    when (state) {
        is DiscountState.NoDiscount -> return

        is DiscountState.Content -> {
            // spacedBy puts Spacing.small only between badges, and Top alignment lines up badges
            // of different heights at their top edges.
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(Spacing.small),
                verticalAlignment = Alignment.Top,
            ) {
                // An empty list still emits an empty Row with the modifier applied.
                state.content.forEach { discountContent ->
                    when (discountContent) {
                        is DiscountContent.BogoDiscountContent -> {
                            BogoDiscountContent()
                        }

                        is DiscountContent.EarlyBirdDiscountContent -> {
                            EarlyBirdDiscountContent()
                        }

                        is DiscountContent.OpenDiscountContent -> {
                            OpenDiscountContent(content = discountContent)
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}

/**
 * discountIcon must be a drawable resource id, and discountIconText becomes the icon's content
 * description for accessibility.
 */
@Composable
fun GenericDiscountContent(
    modifier: Modifier = Modifier,
    discountText: String,
    @DrawableRes discountIcon: Int,
    discountIconText: String,
) {
    // Background comes before padding in the chain, so the colored shape also covers the padded
    // area.
    Row(
        modifier = modifier
            .background(
                EBTheme.colors.discountBackground,
                RoundedCornerShape(topStart = Spacing.small, topEnd = Spacing.small),
            )
            .padding(
                top = Spacing.xSmall,
                start = START_PADDING_ICON,
                end = Spacing.small,
                bottom = Spacing.xSmall,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Color.Unspecified turns off tinting, so the drawable keeps its own colors.
        Icon(
            painter = painterResource(id = discountIcon),
            contentDescription = discountIconText,
            tint = Color.Unspecified,
            modifier = Modifier.size(Spacing.normal),
        )
        Spacer(modifier = Modifier.size(Spacing.xSmall))
        EBBodySmallBoldText(
            text = discountText,
            color = EBTheme.colors.discountStandardText,
        )
    }
}
