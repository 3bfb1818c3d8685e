/*
 * Holds a single shared composable lambda that renders AgeSignalsScreen in its Loading state, kept
 * as a val in an object so every caller reuses the same instance.
 */
package com.callevik.platform.agesignals.ui.presentation.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.callevik.platform.agesignals.ui.contract.AgeSignalsState
import com.callevik.platform.agesignals.ui.presentation.view.AgeSignalsScreen

internal object ComposableSingletonsAgeSignalsFragmentKt {
    // Placeholder content shown while the age signals state is loading
    internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(1933848742, false) @Composable {
        AgeSignalsScreen(
            state = AgeSignalsState.Loading
        )
    } as @Composable () -> Unit
}
