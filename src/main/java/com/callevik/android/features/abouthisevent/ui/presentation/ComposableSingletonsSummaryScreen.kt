/*
 * Holds five composable lambdas that are created once, when the object initializes, so callers
 * reuse the same instances instead of building new ones. Each lambda wraps a body through
 * composableLambdaInstance and is cast to a plain function type.
 */
package com.callevik.android.features.abouthisevent.ui.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances used by the summary screen
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$SummaryScreenKt` {
    /**
     * The cast is unchecked, so the declared function type must match the parameters that the
     * wrapped body actually takes.
     */
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(-1048559383, false, ComposableSingletonsSummaryScreen1) as (Composer, Int) -> Unit
    internal val lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(363872798, false, ComposableSingletonsSummaryScreen2) as (Composer, Int) -> Unit
    /**
     * Takes a PaddingValues ahead of the Composer and Int, so it fits slots that pass padding to
     * their content.
     */
    internal val lambda_3: (PaddingValues, Composer, Int) -> Unit = composableLambdaInstance(1426443746, false, ComposableSingletonsSummaryScreen3) as (PaddingValues, Composer, Int) -> Unit
    internal val lambda_4: (Composer, Int) -> Unit = composableLambdaInstance(-684018372, false, ComposableSingletonsSummaryScreen4) as (Composer, Int) -> Unit
    internal val lambda_5: (PaddingValues, Composer, Int) -> Unit = composableLambdaInstance(2145958656, false, ComposableSingletonsSummaryScreen5) as (PaddingValues, Composer, Int) -> Unit
}
