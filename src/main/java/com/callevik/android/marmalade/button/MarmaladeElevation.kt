package com.callevik.android.marmalade.button

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A [ButtonElevation] that always reports an elevation of 0 dp,
 * regardless of the enabled state or interactions.
 */
internal object MarmaladeElevation : ButtonElevation {

    /**
     * Compose reads the returned State, so it is remembered per call site; interactions and
     * enabled never change it, keeping buttons flat in every state.
     */
    @Composable
    override fun elevation(enabled: Boolean, interactionSource: InteractionSource): State<Dp> {
        // rememberUpdatedState keeps one State object across recompositions instead of allocating
        // a new one each time.
        return rememberUpdatedState(0.dp)
    }
}
