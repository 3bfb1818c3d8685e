/*
 * Holds three composable lambdas that draw Summary. One leaves every argument to its default, and
 * two share the same text content, one expanded and one collapsed. Each body skips when its change
 * mask and the composer allow it. Otherwise it brackets the Summary call in a trace section that
 * is opened and closed only while a trace is recording.
 */
package com.callevik.android.features.eventdetail.presentation.views

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
object `ComposableSingletons$SummaryKt` {
    // Each body is skipped when nothing changed and the composer allows skipping
    internal var lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(694586339, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                // For example, changed = 2 passes the 0xb test as 2, so with the composer
                // skipping, Summary is not called again.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    // The label names the enclosing lambda for the trace, and the key repeats the
                    // one given to composableLambdaInstance.
                    traceEventStart(
                        694586339, changed, -1,
                        "com.callevik.android.features.eventdetail.presentation.views.ComposableSingletons\$SummaryKt.lambda-1.<anonymous> (Summary.kt:208)",
                    )
                }
                // Default mask 1 lets the single null argument take its declared default.
                Summary(null, composer, 0, 1)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function2<Composer, Int, Unit>

    internal var lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-215980786, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -215980786, changed, -1,
                        "com.callevik.android.features.eventdetail.presentation.views.ComposableSingletons\$SummaryKt.lambda-2.<anonymous> (Summary.kt:217)",
                    )
                }
                // Default mask 5, binary 101, makes the first and third arguments, both null, take
                // their defaults, so only the expanded content state is supplied.
                Summary(
                    null,
                    SummaryState.Content(
                        SummaryUI(
                            "One thing was certain, that the white kitten had had nothing to do with it:\u2014it was the black kitten\u2019s fault entirely. black kitten was done ",
                            isExpanded = true,
                        ),
                    ),
                    null,
                    composer,
                    0,
                    5,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function2<Composer, Int, Unit>

    internal var lambda_3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1764920087, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1764920087, changed, -1,
                        "com.callevik.android.features.eventdetail.presentation.views.ComposableSingletons\$SummaryKt.lambda-3.<anonymous> (Summary.kt:226)",
                    )
                }
                // The same text with isExpanded false gives the collapsed form alongside the
                // expanded one.
                Summary(
                    null,
                    SummaryState.Content(
                        SummaryUI(
                            "One thing was certain, that the white kitten had had nothing to do with it:\u2014it was the black kitten\u2019s fault entirely. black kitten was done ",
                            isExpanded = false,
                        ),
                    ),
                    null,
                    composer,
                    0,
                    5,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function2<Composer, Int, Unit>
}
