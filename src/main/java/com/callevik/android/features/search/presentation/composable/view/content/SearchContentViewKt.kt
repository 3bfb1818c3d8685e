/*
 * Holds three fixed parts of a search results list as composable lambdas that are created once and
 * reused: a heading about recent searches, a full-size empty-results state, and the warning icon
 * that state shows. The two list items ignore their LazyItemScope, while the icon lambda is a
 * plain composable slot with no scope. The empty-results item fetches the icon through its getter
 * while it composes. Each lambda checks whether Compose lets it skip, may emit trace events around
 * its body, and keeps no state of its own.
 */
package com.callevik.android.features.search.presentation.composable.view.content

import androidx.compose.foundation.`background_bw27NRU$default`
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.`fillMaxHeight$default`
import androidx.compose.foundation.layout.`fillMaxWidth$default`
import androidx.compose.foundation.layout.`padding_VpY3zN4$default`
import androidx.compose.foundation.layout.size_3ABfNKs
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.callevik.android.features.search.R
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.error.CompactErrorStateWithLink_oC9nPe0
import com.callevik.android.ui.icons.RoundedWarningIcon_iJQMabo

import unnamed.EBHeadingSmallBoldText_SXOqjaE

@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$SearchContentViewKt` {
    // Recent searches header item
    @JvmField
    var lambda_1: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        1459028107,
        false,
        { _: LazyItemScope, composer: Composer, changed: Int ->
            // Nothing changed since the last composition: skip this group
            if ((changed and 0x51) == 16 && composer.skipping) {
                // On skip, the heading and both spacers stay as they were composed last time.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    // The trace key matches the one given to composableLambdaInstance, and the end
                    // call below is gated the same way, so start and end events always pair up.
                    traceEventStart(
                        1459028107, changed, -1,
                        "com.callevik.android.features.search.presentation.composable.view.content.ComposableSingletons\$SearchContentViewKt.lambda-1.<anonymous> (SearchContentView.kt:109)"
                    )
                }
                val companion: Modifier.Companion = Modifier
                val spacing = Spacing
                // Two Spacers of the same large size sit above and below the heading, so it has an
                // equal gap on both sides within the list.
                Spacer(size_3ABfNKs(companion, spacing.getLarge_D9Ej5fM()), composer, 0)
                // The heading is padded horizontally by normal spacing, with vertical padding left
                // at its default; the other text arguments keep the function's defaults.
                EBHeadingSmallBoldText_SXOqjaE(
                    stringResource(R.string.based_on_your_most_recent_searches_label, composer, 0),
                    `padding_VpY3zN4$default`(companion, spacing.getNormal_D9Ej5fM(), 0.0f, 2, null), 0L, null,
                    null, 0, false, 0, null, composer, 0, 508
                )
                Spacer(size_3ABfNKs(companion, spacing.getLarge_D9Ej5fM()), composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    // Empty results item
    @JvmField
    var lambda_3: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        -1502199358,
        false,
        { _: LazyItemScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                // On skip, the empty state composed last time is kept unchanged.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1502199358, changed, -1,
                        "com.callevik.android.features.search.presentation.composable.view.content.ComposableSingletons\$SearchContentViewKt.lambda-3.<anonymous> (SearchContentView.kt:171)"
                    )
                }
                // The modifiers apply in order: full width, full height, vertical padding of
                // xxxLarge spacing, then the theme background. Because the background comes after
                // the padding, it fills only the inset area, not the margin around it. The three
                // strings are passed in order (no events found, its expanded explanation, try
                // again), and the warning icon lambda fills the icon slot.
                CompactErrorStateWithLink_oC9nPe0(
                    `background_bw27NRU$default`(
                        `padding_VpY3zN4$default`(
                            `fillMaxHeight$default`(
                                `fillMaxWidth$default`(Modifier, 0.0f, 1, null), 0.0f, 1, null
                            ), 0.0f, Spacing.getXxxLarge_D9Ej5fM(), 1, null
                        ),
                        EBTheme.getColors(composer, EBTheme.`$stable`).getBackground_0d7_KjU(), null, 2, null
                    ), 0L,
                    stringResource(R.string.new_search_result_no_events_found, composer, 0),
                    stringResource(R.string.new_search_result_no_events_expanded, composer, 0),
                    stringResource(R.string.try_again, composer, 0), null,
                    `ComposableSingletons$SearchContentViewKt`.getLambda_2(),
                    composer, 1572864, 34
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    // Warning icon used by the empty results item
    @JvmField
    var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -740862595,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                // This lambda has no scope parameter, so its skip check tests a different mask
                // than the two list items. When it cannot skip, it draws the rounded warning icon
                // with its default size and colour arguments.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -740862595, changed, -1,
                        "com.callevik.android.features.search.presentation.composable.view.content.ComposableSingletons\$SearchContentViewKt.lambda-2.<anonymous> (SearchContentView.kt:178)"
                    )
                }
                RoundedWarningIcon_iJQMabo(null, 0L, composer, 0, 3)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    ) as Function2<Composer, Int, Unit>

    internal fun getLambda_3(): Function3<LazyItemScope, Composer, Int, Unit> {
        return lambda_3
    }

    /**
     * lambda_3 reads this getter only when it composes, and by then object initialisation has
     * assigned every field. Declaring lambda_2 after lambda_3 therefore does not hand the error
     * state a null icon.
     */
    internal fun getLambda_2(): Function2<Composer, Int, Unit> {
        return lambda_2
    }

    internal fun getLambda_1(): Function3<LazyItemScope, Composer, Int, Unit> {
        return lambda_1
    }
}
