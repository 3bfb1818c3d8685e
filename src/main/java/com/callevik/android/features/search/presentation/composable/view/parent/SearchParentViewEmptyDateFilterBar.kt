/*
 * Composable body for the empty date filter bar slot: it emits no UI and only opens and closes a
 * trace section when tracing is active.
 */
package com.callevik.android.features.search.presentation.composable.view.parent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@Suppress(
  names =
  arrayOf(
    "ClassName",
    "ktlint:standard:class-naming",
    "EktLintSuppressionsLineLength",
    "ktlint:standard:max-line-length",
  ),
)
internal object SearchParentViewEmptyDateFilterBar : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    // Skip test on the change flags. The body is skipped only when p2 masked with 0b1011 equals
    // 0b0010 and the composer is skipping. For example, p2 = 2 gives 2 and skips, while p2 = 3
    // gives 3 and runs.
    if ((p2 and 0b1011 != 0b0010) || !p1.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
          -664460459,
          p2,
          -1,
          """com.callevik.android.features.search.presentation.composable.view.parent.ComposableSingletons${'$'}SearchParentViewKt.lambda-1.<anonymous> (SearchParentView.kt:43)""",
        )
      }
      // Uses the same tracing check as the start, so each traceEventStart is paired with a
      // traceEventEnd.
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // Reuses the earlier output of this group without running the body.
      p1.skipToGroupEnd()
    }
  }
}
