/*
 * Provides two composable lambdas for Location: one calls it with its default arguments, and one
 * passes a HasLocation content state.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.runtime.Composable

internal object ComposableSingletonsLocationKt {
    @JvmField
    val lambda_1: @Composable () -> Unit = { Location() }

    /**
     * Both coordinates are 0.0.
     */
    @JvmField
    val lambda_2: @Composable () -> Unit = {
        Location(
            state = LocationState.Content.HasLocation(
                LocationUI(0.0, 0.0, "Cool location", "Fake Street 123")
            )
        )
    }
}
