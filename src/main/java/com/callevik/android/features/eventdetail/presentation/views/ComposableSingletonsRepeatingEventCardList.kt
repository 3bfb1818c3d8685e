/*
 * Supplies three composable lambdas around the repeating-event list. The first is a lazy-item body
 * that draws a loading card. The other two draw RepeatingEventCardList, one with eight content
 * sessions and one in the Loading state. Each body first tests its change mask for a skip.
 * Otherwise it brackets the drawing in a trace section that is opened and closed only while a
 * trace is recording.
 */
package com.callevik.android.features.eventdetail.presentation.views

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

import com.callevik.android.theme.dimension.Spacing

@Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
object `ComposableSingletons$RepeatingEventCardListKt` {
    /**
     * Besides the composer and mask, this Function4 receives the LazyItemScope and the item index,
     * though its body uses neither.
     */
    internal var lambda_1: Function4<LazyItemScope, Int, Composer, Int, Unit> =
        composableLambdaInstance(-646004723, false) { items: LazyItemScope, index: Int, composer: Composer, changed: Int ->
            // Skip when nothing changed and the composer allows skipping
            if ((changed and 0x281) == 128 && composer.skipping) {
                // The mask 0x281 keeps bits 0, 7 and 9, and only 128 allows a skip. changed = 0x80
                // skips when the composer is skipping, while 0x81 keeps bit 0 and runs.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    // Start and end are each guarded by isTraceInProgress, so no trace work
                    // happens when nothing records; the key repeats the one given to
                    // composableLambdaInstance.
                    traceEventStart(
                        -646004723, changed, -1,
                        "com.callevik.android.features.eventdetail.presentation.views.ComposableSingletons\$RepeatingEventCardListKt.lambda-1.<anonymous> (RepeatingEventCardList.kt:124)",
                    )
                }
                // Default mask 1 replaces the null first argument with its declared default.
                RepeatingEventCardLoading(null, composer, 0, 1)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function4<LazyItemScope, Int, Composer, Int, Unit>

    internal var lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1478460505, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1478460505, changed, -1,
                        "com.callevik.android.features.eventdetail.presentation.views.ComposableSingletons\$RepeatingEventCardListKt.lambda-2.<anonymous> (RepeatingEventCardList.kt:217)",
                    )
                }
                val modifier = Modifier
                    .padding(start = Spacing.normal, end = Spacing.normal)
                val listeners = RepeatingEventCardListListeners()
                // Eight entries sharing one default session
                val sessions = arrayOfNulls<RepeatingEventSession>(8)
                // fill stores one reference in all eight slots, so every entry is the same
                // instance; without it, filterNotNull would return an empty list.
                sessions.fill(RepeatingEventSession())
                // filterNotNull turns the nullable array into the List of non-null sessions that
                // the Content state expects.
                val list = sessions.filterNotNull()
                val function: () -> Unit = {}
                // Default mask 12, binary 1100, makes the third and fourth arguments, false and 0
                // here, take their declared defaults.
                RepeatingEventCardList(
                    modifier,
                    RepeatingListState.Content(sessions = list, onLoadMore = function),
                    false,
                    0,
                    listeners,
                    composer,
                    64,
                    12,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function2<Composer, Int, Unit>

    internal var lambda_3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1035653515, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1035653515, changed, -1,
                        "com.callevik.android.features.eventdetail.presentation.views.ComposableSingletons\$RepeatingEventCardListKt.lambda-3.<anonymous> (RepeatingEventCardList.kt:233)",
                    )
                }
                val listeners = RepeatingEventCardListListeners()
                // Uses the same padding, listeners and default mask as the content list, so only
                // the Loading state differs.
                RepeatingEventCardList(
                    Modifier
                        .padding(start = Spacing.normal, end = Spacing.normal),
                    RepeatingListState.Loading,
                    false,
                    0,
                    listeners,
                    composer,
                    48,
                    12,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function2<Composer, Int, Unit>
}
