/*
 * Holds one stored composable lambda that takes no arguments and draws nothing.
 */
package com.callevik.android.features.search.presentation.composable.view.toolbar

import androidx.compose.runtime.Composable

object `ComposableSingletons$SearchTextFieldViewKt` {
    internal val lambda_1: @Composable () -> Unit = {
    }
}
