/*
 * Holds two composable lambdas that draw Tag. One defaults both arguments, and the other passes a
 * content state carrying a label and an empty lambda. Each body skips on an unchanged mask when
 * the composer allows it, and otherwise wraps the call in a trace section used only while tracing.
 */
package com.callevik.android.features.eventdetail.presentation.views

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
object `ComposableSingletons$TagKt` {
    // Each body is skipped when nothing changed and the composer allows skipping
    internal var lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(135904973, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        135904973, changed, -1,
                        "com.callevik.android.features.eventdetail.presentation.views.ComposableSingletons\$TagKt.lambda-1.<anonymous> (Tag.kt:92)",
                    )
                }
                // Default mask 3, binary 11, gives both null arguments their declared defaults.
                Tag(null, null, composer, 0, 3)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function2<Composer, Int, Unit>

    internal var lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1782950838, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1782950838, changed, -1,
                        "com.callevik.android.features.eventdetail.presentation.views.ComposableSingletons\$TagKt.lambda-2.<anonymous> (Tag.kt:102)",
                    )
                }
                // Default mask 1 defaults only the first argument. The empty lambda handed to
                // TagUI does nothing when invoked, so the tag draws with a label and no action.
                Tag(null, TagState.Content(TagUI("Live performance", {})), composer, 0, 1)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function2<Composer, Int, Unit>
}
