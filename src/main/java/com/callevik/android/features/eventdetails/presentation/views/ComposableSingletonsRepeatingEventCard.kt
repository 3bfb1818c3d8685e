/*
 * Keeps one composable lambda in a singleton. It is built once from
 * ComposableSingletonsRepeatingEventCard1 through composableLambdaInstance.
 */
package com.callevik.android.features.eventdetails.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The suppression covers the unchecked cast in lambda1.
 */
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsRepeatingEventCard {
    val lambda1: @Composable () -> Unit = composableLambdaInstance(149725830, false, ComposableSingletonsRepeatingEventCard1) as @Composable () -> Unit
}
