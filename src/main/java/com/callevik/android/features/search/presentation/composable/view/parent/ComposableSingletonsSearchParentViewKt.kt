/*
 * Holds two Compose lambda instances that are each created once and then reused. One draws nothing
 * in the date filter bar slot. The other renders SearchParentView with fixed, empty state. Each
 * one is wrapped with a fixed group key.
 */
package com.callevik.android.features.search.presentation.composable.view.parent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$SearchParentViewKt` {
  /**
   * Key must match the one passed to traceEventStart in SearchParentViewEmptyDateFilterBar.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -664460459,
      tracked = false,
      SearchParentViewEmptyDateFilterBar,
  ) as Function2<Composer, Int, Unit>

  /**
   * Its key 1426407632 equals the one that SearchParentViewLambda2 passes to traceEventStart, so
   * change the two values together.
   */
  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = 1426407632,
      tracked = false,
      SearchParentViewLambda2,
  ) as Function2<Composer, Int, Unit>
}
