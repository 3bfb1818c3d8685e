/*
 * Provides two singleton composable lambdas that render Tag, one with both leading arguments null
 * and one with a content state for a single tag. Each is created once under a fixed key and checks
 * the changed flags before running. It then brackets the Tag call with trace start and end events
 * when tracing is active.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object `ComposableSingletons$TagKt` {
  @JvmField
  var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
      1695161087,
      false
    ) { composer: Composer, changed: Int ->
      if ((changed and 11 != 2 || !composer.skipping)) {
        if (isTraceInProgress()) {
          traceEventStart(
            1695161087,
            changed,
            -1,
            "com.callevik.android.features.eventdetail.ui.presentation.views.ComposableSingletons\$TagKt.lambda-1.<anonymous> (Tag.kt:92)"
          )
        }
        // Both leading arguments are null, so Tag gets no TagState here.
        Tag(null, null, composer, 0, 3)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        composer.skipToGroupEnd()
      }
    } as Function2<Composer, Int, Unit>

  @JvmField
  var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -1218561950,
      false
    ) { composer: Composer, changed: Int ->
      if ((changed and 11 != 2 || !composer.skipping)) {
        if (isTraceInProgress()) {
          traceEventStart(
            -1218561950,
            changed,
            -1,
            "com.callevik.android.features.eventdetail.ui.presentation.views.ComposableSingletons\$TagKt.lambda-2.<anonymous> (Tag.kt:102)"
          )
        }
        // Supplies one TagUI whose click handler does nothing, so tapping this tag has no effect.
        Tag(
          null,
          TagState.Content(TagUI(text = "Live performance", onClick = {})),
          composer,
          0,
          1
        )
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        composer.skipToGroupEnd()
      }
    } as Function2<Composer, Int, Unit>

  fun `getLambda_1$ui_attendeePlaystoreRelease`() = lambda_1

  fun `getLambda_2$ui_attendeePlaystoreRelease`() = lambda_2
}
