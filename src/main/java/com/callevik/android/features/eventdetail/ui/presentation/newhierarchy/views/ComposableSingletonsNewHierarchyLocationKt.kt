/*
 * Holds two shared composable lambdas for LocationHierarchy: one relies entirely on its default
 * arguments, the other shows a location built from DUMMY_LOCATION_UI.
 */
package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views

import androidx.compose.runtime.Composable
import com.callevik.android.features.eventdetail.ui.presentation.views.LocationState

internal object ComposableSingletonsNewHierarchyLocationKt {
    @JvmField
    val lambda_1: @Composable () -> Unit = { LocationHierarchy() }
    @JvmField
    val lambda_2: @Composable () -> Unit = {
        LocationHierarchy(state = LocationState.Content.HasLocation(DUMMY_LOCATION_UI))
    }
}
