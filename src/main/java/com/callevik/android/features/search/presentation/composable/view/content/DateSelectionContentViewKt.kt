/*
 * Holds the two fixed header rows of a date selection list, a "start date" label and an "end date"
 * label, each built once as a composable lambda for a lazy list item and reached through a getter.
 * Both lambdas ignore their LazyItemScope and skip when Compose reports nothing to redo. They wrap
 * their body in optional trace events and draw body-large text in the theme's disabled colour.
 * They keep no state; they differ only in the string shown and in how much padding surrounds the
 * text.
 */
package com.callevik.android.features.search.presentation.composable.view.content

import androidx.compose.foundation.layout.`padding_qDBjuR0$default`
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
import com.callevik.android.theme.color.getDisabled
import com.callevik.android.theme.dimension.Spacing

import unnamed.EBBodyLargeText_SXOqjaE

/**
 * Each field is assigned once when the object first loads, so every composition that uses a header
 * gets the same lambda instance and the same key.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$DateSelectionContentViewKt` {
    // "Start date" header item
    @JvmField
    var lambda_1: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        -2003832705,
        false,
        { _: LazyItemScope, composer: Composer, changed: Int ->
            // Nothing changed since the last composition: skip this group
            if ((changed and 0x51) == 16 && composer.skipping) {
                // Skipping leaves the text from the previous composition in place; the else branch
                // runs on first composition or whenever the composer cannot skip.
                composer.skipToGroupEnd()
            } else {
                // Start and end events are both gated on isTraceInProgress, so each
                // traceEventStart is matched by the traceEventEnd below; the key passed is the
                // same one given to composableLambdaInstance.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -2003832705, changed, -1,
                        "com.callevik.android.features.search.presentation.composable.view.content.ComposableSingletons\$DateSelectionContentViewKt.lambda-1.<anonymous> (DateSelectionContentView.kt:73)"
                    )
                }
                val companion: Modifier.Companion = Modifier
                val spacing = Spacing
                val normal = spacing.getNormal_D9Ej5fM()
                // Normal spacing fills the first two padding values and the rest fall back to
                // defaults, so this header gets padding on one more side than the end date header.
                val modifier = `padding_qDBjuR0$default`(
                    companion, spacing.getNormal_D9Ej5fM(),
                    normal, 0.0f, 0.0f, 12, null
                )
                // The colour comes from the disabled slot of the current theme colours, so the
                // header reads as a muted label. The string resource is looked up again on every
                // composition that is not skipped.
                EBBodyLargeText_SXOqjaE(
                    stringResource(R.string.start_date_text, composer, 0),
                    modifier, getDisabled(EBTheme.getColors(composer, EBTheme.`$stable`)),
                    null, null, 0, false, 0, null, composer, 0, 504
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    // "End date" header item
    @JvmField
    var lambda_2: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        -538723592,
        false,
        { _: LazyItemScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -538723592, changed, -1,
                        "com.callevik.android.features.search.presentation.composable.view.content.ComposableSingletons\$DateSelectionContentViewKt.lambda-2.<anonymous> (DateSelectionContentView.kt:117)"
                    )
                }
                // Only the first padding value is set to normal spacing here; the other three take
                // their defaults.
                val modifier = `padding_qDBjuR0$default`(
                    Modifier,
                    Spacing.getNormal_D9Ej5fM(), 0.0f, 0.0f, 0.0f, 14, null
                )
                EBBodyLargeText_SXOqjaE(
                    stringResource(R.string.end_date_text, composer, 0),
                    modifier, getDisabled(EBTheme.getColors(composer, EBTheme.`$stable`)), null,
                    null, 0, false, 0, null, composer, 0, 504
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    internal fun getLambda_1(): Function3<LazyItemScope, Composer, Int, Unit> {
        return lambda_1
    }

    internal fun getLambda_2(): Function3<LazyItemScope, Composer, Int, Unit> {
        return lambda_2
    }
}
