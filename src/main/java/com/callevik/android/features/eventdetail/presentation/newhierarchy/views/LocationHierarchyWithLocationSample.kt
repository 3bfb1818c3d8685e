/*
 * Sample that renders LocationHierarchy in the has-location content state.
 */
package com.callevik.android.features.eventdetail.presentation.newhierarchy.views

import androidx.compose.runtime.Composable
import com.callevik.android.features.eventdetail.presentation.views.LocationState

@Composable
fun LocationHierarchyWithLocationSample() {
    // DUMMY_LOCATION_UI is wrapped in LocationState.Content.HasLocation because the state
    // parameter takes the sealed state type, not the raw UI model.
    LocationHierarchy(
        state = LocationState.Content.HasLocation(
            DUMMY_LOCATION_UI
        )
    )
}
