/*
 * Holds one shared composable lambda that renders OpenDiscount with a Content state.
 */
package com.callevik.android.features.eventdetails.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// Cached composable lambdas used by OpenDiscount.
object `ComposableSingletons$OpenDiscountKt` {

  internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
    key = 991608990,
    tracked = false,
    block = @Composable {
      // The discount content is a percentage off of 50.
      OpenDiscount(state = OpenDiscountState.Content(
        openDiscountContent = OpenDiscountContent.PercentageOff(50),
      ),)
    }
  ) as @Composable () -> Unit
}
