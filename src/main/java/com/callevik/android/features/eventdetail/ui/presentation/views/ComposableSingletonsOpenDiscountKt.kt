/*
 * Holds three composable lambdas, created once in a singleton object, that render Discount with
 * fixed states.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf

object `ComposableSingletons$OpenDiscountKt` {

    /**
     * Content state holding a single PercentageOff entry of 50 in a persistent list.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Discount(
            discount = DiscountState.Content(
                persistentListOf(DiscountContent.OpenDiscountContent.PercentageOff(50))
            )
        )
    }

    /**
     * AmountOff takes its amount as already formatted text rather than as a number.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Discount(
            discount = DiscountState.Content(
                persistentListOf(DiscountContent.OpenDiscountContent.AmountOff("$20"))
            )
        )
    }

    /**
     * Renders the NoDiscount state instead of a Content list.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Discount(discount = DiscountState.NoDiscount)
    }
}
