package com.callevik.android.features.eventdetails.presentation.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

internal val EventInfoLoadingSurfacePreview: @Composable () -> Unit = composableLambdaInstance(
    key = -146060679,
    tracked = false,
    block = @Composable {
        // Fills the width and wraps its height to the loading content, which is passed as
        // EventInfoLoadingPreview rather than built again.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            content = EventInfoLoadingPreview
        )
    }
) as @Composable () -> Unit
