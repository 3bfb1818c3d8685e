package com.callevik.android.features.eventdetail.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.features.eventdetail.presentation.EventInfoState

/**
 * Internal rather than private because EventInfoLoadingSurfacePreview reuses it to show the loading state.
 */
@Preview
@Composable
internal fun EventInfoLoadingPreview() = EventInfo(
    state = EventInfoState.Loading,
)
