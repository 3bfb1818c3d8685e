package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * ComposableSingletons class
 */
@Suppress("UNCHECKED_CAST")
public final object `ComposableSingletons$RebrandingLocationKt` {
  // Each body lives in the matching numbered singleton lambda class.
  internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -1717844691, tracked = false, block = `ComposableSingletons$RebrandingLocationKt$1`.INSTANCE) as Function2<Composer, Int, Unit>

  /**
   * Keys are fixed integers so the runtime can match each group across recompositions; changing
   * one makes Compose treat it as a different group.
   */
  internal val `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = 1877538258, tracked = false, block = `ComposableSingletons$RebrandingLocationKt$2`.INSTANCE) as Function2<Composer, Int, Unit>

  /**
   * tracked is false because these lambdas capture nothing, so they never need to be recomposed
   * when state changes.
   */
  internal val `lambda-3`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -212350228, tracked = false, block = `ComposableSingletons$RebrandingLocationKt$3`.INSTANCE) as Function2<Composer, Int, Unit>

  /**
   * The unchecked cast to Function2 holds because every block takes a Composer and an Int and
   * returns Unit.
   */
  internal val `lambda-4`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      key = -268473074, tracked = false, block = `ComposableSingletons$RebrandingLocationKt$4`.INSTANCE) as Function2<Composer, Int, Unit>
}
