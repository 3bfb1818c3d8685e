/*
 * Keeps three fixed Summary renderings as singleton composable lambdas, each built once by
 * composableLambdaInstance under its own integer key. Each lambda follows the same steps: skip
 * when the changed flags allow it, otherwise open a trace event if one is recording, call Summary,
 * then close the trace. The first calls Summary with no state. The second and third pass the same
 * content text and differ only in overrideMaxLines, so one text shows under both settings. The
 * getters return the stored lambdas.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object `ComposableSingletons$SummaryKt` {
    /**
     * Takes only the composer and its changed flags. The false flag marks the instance untracked,
     * and its block captures nothing from outside.
     */
    @JvmField
    var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
            2059670161,
            false
        ) { composer: Composer, changed: Int ->
            if ((changed and 11 != 2 || !composer.skipping)) {
                // The trace label is a fixed string naming this lambda and its source location, so
                // recorded traces can be matched to the rendering.
                if (isTraceInProgress()) {
                    traceEventStart(
                        2059670161,
                        changed,
                        -1,
                        "com.callevik.android.features.eventdetail.ui.presentation.views.ComposableSingletons\$SummaryKt.lambda-1.<anonymous> (Summary.kt:202)"
                    )
                }
                // This overload receives just one null argument before the composer, so no
                // SummaryState is supplied here, unlike in the next two lambdas.
                Summary(null, composer, 0, 1)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // When skipping, the composer moves straight to the end of this group, keeping its
                // slot table in step without running Summary.
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    @JvmField
    var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1927076474,
            false
        ) { composer: Composer, changed: Int ->
            if ((changed and 11 != 2 || !composer.skipping)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1927076474,
                        changed,
                        -1,
                        "com.callevik.android.features.eventdetail.ui.presentation.views.ComposableSingletons\$SummaryKt.lambda-2.<anonymous> (Summary.kt:211)"
                    )
                }
                // Wraps a fixed sample text in SummaryState.Content with overrideMaxLines set to
                // true. The first and third arguments are null, and the trailing integers are the
                // changed and default flags for this call.
                Summary(
                    null,
                    SummaryState.Content(
                        content = SummaryUI(
                            summary = "One thing was certain, that the white kitten had had nothing to do with it:—it was the black kitten’s fault entirely. black kitten was done ",
                            overrideMaxLines = true
                        )
                    ),
                    null,
                    composer,
                    0,
                    5
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    @JvmField
    var lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1249164341,
            false
        ) { composer: Composer, changed: Int ->
            if ((changed and 11 != 2 || !composer.skipping)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1249164341,
                        changed,
                        -1,
                        "com.callevik.android.features.eventdetail.ui.presentation.views.ComposableSingletons\$SummaryKt.lambda-3.<anonymous> (Summary.kt:220)"
                    )
                }
                // Same text and null arguments as lambda_2, but with overrideMaxLines false.
                // Changing the text in only one of the two would make the pair stop matching.
                Summary(
                    null,
                    SummaryState.Content(
                        content = SummaryUI(
                            summary = "One thing was certain, that the white kitten had had nothing to do with it:—it was the black kitten’s fault entirely. black kitten was done ",
                            overrideMaxLines = false
                        )
                    ),
                    null,
                    composer,
                    0,
                    5
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * The getters return the field values as they stand. A reassigned field is what later callers
     * see.
     */
    fun `getLambda_1$ui_attendeePlaystoreRelease`() = lambda_1

    fun `getLambda_2$ui_attendeePlaystoreRelease`() = lambda_2

    fun `getLambda_3$ui_attendeePlaystoreRelease`() = lambda_3
}
