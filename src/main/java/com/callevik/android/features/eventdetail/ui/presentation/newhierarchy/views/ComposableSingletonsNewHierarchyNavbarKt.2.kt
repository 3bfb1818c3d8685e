package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each property wraps one singleton body in a composable lambda once, so every navbar call site
 * reuses the same instance instead of allocating a new one.
 */
@Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")
object `ComposableSingletons$NewHierarchyNavbarKt` {
  /**
   * The first argument is the group key, and it must match the key passed to traceEventStart in
   * the body; the false flag marks the lambda as not tracking captured values.
   */
  internal val lambda_1: Function3<RowScope, Composer?, Int, Unit> =
    composableLambdaInstance(
      1790390373,
      false,
      ComposableSingletonsNewHierarchyNavbarKt1,
    ) as Function3<RowScope, Composer?, Int, Unit>

  internal val lambda_2: Function2<Composer?, Int, Unit> =
    composableLambdaInstance(
      -1708551636,
      false,
      ComposableSingletonsNewHierarchyNavbarKt2,
    ) as Function2<Composer?, Int, Unit>

  internal val lambda_3: Function2<Composer?, Int, Unit> =
    composableLambdaInstance(
      -2096523679,
      false,
      ComposableSingletonsNewHierarchyNavbarKt3,
    ) as Function2<Composer?, Int, Unit>

  internal val lambda_4: Function2<Composer?, Int, Unit> =
    composableLambdaInstance(
      -830748614,
      false,
      ComposableSingletonsNewHierarchyNavbarKt4,
    ) as Function2<Composer?, Int, Unit>

  internal val lambda_5: Function2<Composer?, Int, Unit> =
    composableLambdaInstance(
      -686902951,
      false,
      ComposableSingletonsNewHierarchyNavbarKt5,
    ) as Function2<Composer?, Int, Unit>

  internal val lambda_6: Function2<Composer?, Int, Unit> =
    composableLambdaInstance(
      116783270,
      false,
      ComposableSingletonsNewHierarchyNavbarKt6,
    ) as Function2<Composer?, Int, Unit>
}
