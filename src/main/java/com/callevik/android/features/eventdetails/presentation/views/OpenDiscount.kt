/*
 * Draws a discount badge on the event details screen. OpenDiscount checks the sealed
 * OpenDiscountState: for NoDiscount it draws nothing, and for Content it hands the wrapped content
 * to OpenDiscountContent. OpenDiscountContent lays out an icon and bold text in one row. The text
 * comes from a string resource filled in with the content's displayValue.
 */
package com.callevik.android.features.eventdetails.presentation.views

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.callevik.android.features.eventdetails.R
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.discountBackground
import com.callevik.android.theme.color.discountStandardText
import com.callevik.android.theme.dimension.Spacing

import unnamed.EBBodySmallBoldText

@Composable
fun OpenDiscount(modifier: Modifier = Modifier, state: OpenDiscountState) {
    // The NoDiscount branch returns before anything is drawn, so the modifier is never applied and
    // the badge takes no space in the layout.
    when (state) {
        is OpenDiscountState.NoDiscount -> return
        is OpenDiscountState.Content -> {
            OpenDiscountContent(modifier, state.content)
        }
    }
}

@Composable
fun OpenDiscountContent(modifier: Modifier = Modifier, content: OpenDiscountContent) {
    // Only the top corners are rounded, both by Spacing.small. The start padding is a fixed 6.dp
    // while the end padding uses Spacing.small, so the horizontal padding is not symmetric.
    Row(
        modifier = modifier
            .background(
                color = EBTheme.colors.discountBackground,
                shape = RoundedCornerShape(topStart = Spacing.small, topEnd = Spacing.small)
            )
            .padding(
                start = 6.dp,
                top = Spacing.xSmall,
                end = Spacing.small,
                bottom = Spacing.xSmall
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Tint Color.Unspecified keeps the drawable's own colours instead of tinting it with the
        // current content colour.
        Icon(
            painter = painterResource(id = R.drawable.ic_discount),
            contentDescription = stringResource(id = R.string.discount_icon),
            modifier = Modifier.size(Spacing.normal),
            tint = Color.Unspecified
        )
        // Sets an xSmall horizontal gap between the icon and the text.
        Spacer(modifier = Modifier.size(Spacing.xSmall))
        // displayValue is passed as the format argument of short_discount_applied, so that
        // resource decides how the value is worded around it.
        EBBodySmallBoldText(
            text = stringResource(
                id = R.string.short_discount_applied,
                content.displayValue
            ),
            color = EBTheme.colors.discountStandardText,
        )
    }
}
