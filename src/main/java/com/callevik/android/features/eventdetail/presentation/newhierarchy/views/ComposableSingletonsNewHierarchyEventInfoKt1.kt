package com.callevik.android.features.eventdetail.presentation.newhierarchy.views

import androidx.compose.runtime.Composable

import com.callevik.android.features.eventdetail.presentation.EventInfoState

// Event info content shown in its loading state.
internal val ComposableSingletonsNewHierarchyEventInfoKt1: @Composable () -> Unit = {
    NewHierarchyEventInfo(
        state = EventInfoState.Loading,
    )
}
