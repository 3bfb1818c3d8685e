/*
 * Handles a retry with two calls in fixed order: it first submits the retry-tracking effect
 * factory to the effect sink, then dispatches EventDetailEvents.LoadSeparately through the
 * separate event callback.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEvents

internal class RetryAction(
    private val effect: (() -> EventDetailEffects) -> Unit,
    private val events: (EventDetailEvents) -> Unit,
) : () -> Unit {
    override fun invoke() {
        effect(RetryButtonEffect)
        events(EventDetailEvents.LoadSeparately)
    }
}
