package com.callevik.android.features.eventdetails.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.callevik.android.features.eventdetails.presentation.EventInfoState

/**
 * Event info in its loading state, reused as the content of EventInfoLoadingSurfacePreview.
 */
internal val EventInfoLoadingPreview: @Composable () -> Unit = composableLambdaInstance(
    key = 1501997493,
    tracked = false,
    block = @Composable {
        EventInfo(state = EventInfoState.Loading)
    }
) as @Composable () -> Unit
