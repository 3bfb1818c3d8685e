/*
 * Zero-argument callback that sends the shared BackPressedEffect singleton to the sink, so no new
 * factory is allocated per back press.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class BackAction(
    private val effect: (() -> EventDetailEffects) -> Unit,
) : () -> Unit {
    override fun invoke() {
        effect(BackPressedEffect)
    }
}
