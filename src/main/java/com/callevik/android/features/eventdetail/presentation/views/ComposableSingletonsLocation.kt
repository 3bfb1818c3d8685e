/*
 * Holds two shared composable lambdas that each call Location, one with all defaults and one with
 * an explicit HasLocation state.
 */
package com.callevik.android.features.eventdetail.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("ktlint:experimental:composable-lambda-naming-check", "ComposableLambdaParameterNaming")
internal object ComposableSingletonsLocation {
    internal val `lambda-1`: @Composable () -> Unit = {
        Location()
    }

    /**
     * The bare Modifier adds no layout changes, and LocationUI takes both coordinates at 0.0 along
     * with a name and address line.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        Location(
            Modifier,
            LocationState.Content.HasLocation(
                LocationUI(0.0, 0.0, "Cool location", "Fake Street 123"),
            ),
        )
    }
}
