/*
 * Supplies sample current-location states to Compose previews, so one preview renders once per
 * state.
 */
package com.callevik.android.features.userprofile.ui.presentation.views

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.callevik.android.features.userprofile.domain.model.UserLocation
import com.callevik.android.features.userprofile.ui.contract.CurrentLocationState

private class CurrentLocationStateProvider : PreviewParameterProvider<CurrentLocationState> {
    /**
     * Yields four states: loading, then content for each location kind (not defined, online, and a
     * named place). Because this is a getter, each read builds a new sequence.
     */
    override val values: Sequence<CurrentLocationState>
        get() = sequenceOf(
            CurrentLocationState.Loading,
            CurrentLocationState.Content(UserLocation.NotDefined),
            CurrentLocationState.Content(UserLocation.Online),
            CurrentLocationState.Content(UserLocation.Place("Sample Location")),
        )
}
