/*
 * Two Compose previews give Discount a DiscountState.Content built from a persistent list: one
 * holds only BogoDiscountContent, and one combines it with an amount-off entry.
 */
package com.callevik.android.features.eventdetail.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.collections.immutable.persistentListOf

@Preview
@Composable
internal fun BogoDiscountPreview() {
    Discount(
        discountState = DiscountState.Content(
            discounts = persistentListOf(DiscountContent.BogoDiscountContent),
        ),
    )
}

@Preview
@Composable
internal fun BogoDiscountAndAmountHasDiscountPreview() {
    Discount(
        discountState = DiscountState.Content(
            discounts = persistentListOf(
                DiscountContent.OpenDiscountContent.AmountOff("$20"),
                DiscountContent.BogoDiscountContent,
            ),
        ),
    )
}
