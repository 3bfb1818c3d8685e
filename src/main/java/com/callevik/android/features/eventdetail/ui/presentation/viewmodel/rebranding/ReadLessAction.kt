/*
 * Wraps the Read less tap as a no-argument callback that forwards one effect.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

/**
 * Action for "Read less"; dispatches [EventDetailEffects.ReadLessPressed].
 */
internal class ReadLessAction(
    private val effect: (() -> EventDetailEffects) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The effect is passed as a lambda, so the receiver decides when to build it.
        effect { EventDetailEffects.ReadLessPressed }
    }
}
