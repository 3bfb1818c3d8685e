/*
 * Holds ready-made composable lambdas as fields of one singleton, so each is built once and
 * reused. Two of them draw OpenDiscount with a fixed state.
 */
package com.callevik.android.features.eventdetails.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsOpenDiscount {
    /**
     * The suppression covers casting the result of composableLambdaInstance to a no-argument
     * composable.
     */
    @Suppress("UNCHECKED_CAST")
    val lambda1: @Composable () -> Unit = composableLambdaInstance(991608990, false, ComposableSingletonsOpenDiscount1) as @Composable () -> Unit
    /**
     * Draws the content case with a $20 amount-off discount.
     */
    val lambda2: @Composable () -> Unit = {
        OpenDiscount(state = OpenDiscountState.Content(OpenDiscountContent.AmountOff(amountValue = "$20")))
    }
    /**
     * Draws the case with no discount.
     */
    val lambda3: @Composable () -> Unit = {
        OpenDiscount(state = OpenDiscountState.NoDiscount)
    }
}
