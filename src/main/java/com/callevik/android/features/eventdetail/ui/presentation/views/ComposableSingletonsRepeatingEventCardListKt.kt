/*
 * Holds three composable lambdas as object-level singletons, so each instance is created once and
 * reused across compositions rather than rebuilt. Each lambda is made by composableLambdaInstance
 * with its own fixed integer key. When run, it checks whether it may skip, wraps its work in
 * optional trace events, and renders one fixed layout: a padded card skeleton, a card list in its
 * content state, or a card list in its loading state. The getters hand out whatever the fields
 * currently hold.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.callevik.android.theme.dimension.Spacing

object `ComposableSingletons$RepeatingEventCardListKt` {
  /**
   * Typed as lazy-list item content, but it ignores both the LazyItemScope and the item index, so
   * every item draws the same skeleton with Spacing.normal padding on all sides. The false flag
   * creates the lambda untracked, and its body captures no outer values.
   */
  @JvmField
  var lambda_1: Function4<LazyItemScope, Int, Composer, Int, Unit> =
    composableLambdaInstance(
      -1286978003,
      false
    ) { _: LazyItemScope,
        _: Int,
        composer: Composer,
        changed: Int ->
      if ((changed and 81 != 16 || !composer.skipping)) {
        // The body runs when the changed flags report new input or the composer is not skipping.
        // Trace start and end fire only while a trace is recording, and they must stay paired
        // around the rendered content.
        if (isTraceInProgress()) traceEventStart(
          -1286978003,
          changed,
          -1,
          "com.callevik.android.features.eventdetail.ui.presentation.views.ComposableSingletons\$RepeatingEventCardListKt.lambda-1.<anonymous> (RepeatingEventCardList.kt:204)"
        )
        RepeatingEventCardSkeleton(
          Modifier.padding(Spacing.normal),
          composer,
          0
        )
        if (isTraceInProgress()) traceEventEnd()
      } else {
        // This path is taken when nothing changed and the composer is skipping. Jumping to the
        // group end keeps the composer's slot position aligned even though nothing was emitted.
        composer.skipToGroupEnd()
      }
    } as Function4<LazyItemScope, Int, Composer, Int, Unit>

  @JvmField
  var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -1836012461,
      false
    ) { composer: Composer, changed: Int ->
      if ((changed and 11 != 2 || !composer.skipping)) {
        if (isTraceInProgress()) traceEventStart(
          -1836012461,
          changed,
          -1,
          "com.callevik.android.features.eventdetail.ui.presentation.views.ComposableSingletons\$RepeatingEventCardListKt.lambda-2.<anonymous> (RepeatingEventCardList.kt:229)"
        )
        // The sessions list comes from an 8-slot array filled with a single RepeatingEventSession,
        // so it holds 8 references to that one object. filterNotNull removes nothing, because fill
        // left no slot null. onLoadMore is a no-op, so reaching the list end loads nothing
        // further.
        RepeatingEventCardList(
          Modifier.padding(
            start = Spacing.normal,
            end = Spacing.normal
          ),
          RepeatingListState.Content(
            sessions = arrayOfNulls<RepeatingEventSession>(8)
              .apply { fill(RepeatingEventSession()) }
              .filterNotNull(),
            onLoadMore = {}
          ),
          false,
          0,
          RepeatingEventCardListListeners(),
          composer,
          64,
          12
        )
        if (isTraceInProgress()) traceEventEnd()
      } else {
        composer.skipToGroupEnd()
      }
    } as Function2<Composer, Int, Unit>

  @JvmField
  var lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
      495049711,
      false
    ) { composer: Composer, changed: Int ->
      if ((changed and 11 != 2 ||
          !composer.skipping)
      ) {
        if (isTraceInProgress()) traceEventStart(
          495049711,
          changed,
          -1,
          "com.callevik.android.features.eventdetail.ui.presentation.views.ComposableSingletons\$RepeatingEventCardListKt.lambda-3.<anonymous> (RepeatingEventCardList.kt:245)"
        )
        // Uses the same horizontal padding and listener object as lambda_2, but passes
        // RepeatingListState.Loading and a different changed value.
        RepeatingEventCardList(
          Modifier.padding(
            start = Spacing.normal,
            end = Spacing.normal
          ),
          RepeatingListState.Loading,
          false,
          0,
          RepeatingEventCardListListeners(),
          composer,
          48,
          12
        )
        if (isTraceInProgress()) traceEventEnd()
      } else {
        composer.skipToGroupEnd()
      }
    } as Function2<Composer, Int, Unit>

  fun `getLambda_1$ui_attendeePlaystoreRelease`() = lambda_1

  fun `getLambda_2$ui_attendeePlaystoreRelease`() = lambda_2

  fun `getLambda_3$ui_attendeePlaystoreRelease`() = lambda_3
}
