/*
 * Draws one share menu item with a click handler that does nothing. It skips the work when the
 * caller's change flags allow it, and wraps the drawing in trace events while tracing is active.
 */
package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color

// Renders a sample share item in the navbar menu; the tint argument is left to its default.
@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsNewHierarchyNavbarKt6 : Function2<Composer, Int, Unit> {
  override fun invoke(
    p1: Composer,
    p2: Int,
  ) {
    // When the change flags show that nothing changed and the composer is already skipping, it
    // jumps to the group end and the previous output is reused.
    if ((p2 and 0xb) == 2 && p1.skipping) {
      p1.skipToGroupEnd()
      return
    }

    if (isTraceInProgress()) {
      traceEventStart(
        116783270,
        p2,
        -1,
        "com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views.ComposableSingletons\$NewHierarchyNavbarKt.lambda-6.<anonymous> (NewHierarchyNavbar.kt:402)",
      )
    }

    NavBarMenuItem(
      icon = Icons.Filled.Share,
      contentDescription = "Test Item",
      Color(0UL),
      onClick = {},
      p1,
      3120,
      4,
    )

    // Closes the trace section opened above, but only while tracing runs.
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
