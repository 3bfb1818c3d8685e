package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf

/**
 * Renders the discount section with a single buy-one-get-one entry and no other discount.
 */
private val lambda1: @Composable () -> Unit = {
    Discount(
        discountsState =
            DiscountState.Content(
                discountContents =
                    persistentListOf(DiscountContent.BogoDiscountContent)
            )
    )
}

/**
 * Mixes an amount-off discount with a buy-one-get-one entry, in that list order, to show both
 * kinds together.
 */
private val lambda2: @Composable () -> Unit = {
    Discount(
        discountsState =
            DiscountState.Content(
                discountContents =
                    persistentListOf(
                        DiscountContent.OpenDiscountContent.AmountOff(
                            amount = "$20"
                        ),
                        DiscountContent.BogoDiscountContent
                    )
            )
    )
}
