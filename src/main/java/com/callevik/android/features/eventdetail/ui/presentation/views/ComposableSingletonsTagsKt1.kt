/*
 * Keeps two singleton composable lambdas that render the Tags list with Spacing.normal padding:
 * one in the loading state and one with six sample tags. Both are created once by
 * composableLambdaInstance under fixed keys. Each skips when the changed flags and the composer
 * allow it, and otherwise traces and renders its state. The object is internal, so only code in
 * the same module reaches the lambdas through the getters.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.callevik.android.theme.dimension.Spacing

internal object `ComposableSingletons$TagsKt` {
  @JvmField
  var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
      1460742836,
      false
    ) { composer: Composer, changed: Int ->
      if ((changed and 11 != 2 ||
          !composer.skipping)
      ) {
        if (isTraceInProgress()) traceEventStart(
          1460742836,
          changed,
          -1,
          "com.callevik.android.features.eventdetail.ui.presentation.views.ComposableSingletons\$TagsKt.lambda-1.<anonymous> (Tags.kt:103)"
        )
        // Passes TagsState.Loading, so no tag data is involved in this rendering.
        Tags(
          Modifier.padding(Spacing.normal),
          TagsState.Loading,
          composer,
          48,
          0
        )
        if (isTraceInProgress()) traceEventEnd()
      } else {
        composer.skipToGroupEnd()
      }
    } as Function2<Composer, Int, Unit>

  @JvmField
  var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
      31922263,
      false
    ) { composer: Composer, changed: Int ->
      if ((changed and 11 != 2 || !composer.skipping)) {
        if (isTraceInProgress()) {
          traceEventStart(
            31922263,
            changed,
            -1,
            "com.callevik.android.features.eventdetail.ui.presentation.views.ComposableSingletons\$TagsKt.lambda-2.<anonymous> (Tags.kt:123)"
          )
        }
        // listOfNotNull keeps all six TagUI values in their written order, because none is null.
        // Each uses an empty trailing lambda as its click handler, so taps do nothing.
        Tags(
          Modifier.padding(Spacing.normal),
          TagsState.Content(
            listOfNotNull(
              TagUI("Food and drink") {},
              TagUI("Live performance") {},
              TagUI("Laid Back") {},
              TagUI("Community") {},
              TagUI("Art") {},
              TagUI("One more") {}
            )
          ),
          composer,
          48,
          0
        )
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        composer.skipToGroupEnd()
      }
    } as Function2<Composer, Int, Unit>

  fun `getLambda_1$ui_attendeePlaystoreRelease`() = lambda_1

  /**
   * Returns the current lambda_2 field value, the six-tag content rendering.
   */
  fun `getLambda_2$ui_attendeePlaystoreRelease`() = lambda_2
}
