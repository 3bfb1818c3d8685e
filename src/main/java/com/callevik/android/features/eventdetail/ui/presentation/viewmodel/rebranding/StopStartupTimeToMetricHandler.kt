/*
 * Wraps each id it receives in a new StopStartupTimeToMetricEffect and hands that unevaluated
 * producer to the injected effect sink for later evaluation.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class StopStartupTimeToMetricHandler(private val effect: (() -> EventDetailEffects) -> Unit) : (String) -> Unit {
    override fun invoke(id: String) =
        effect(
            StopStartupTimeToMetricEffect(
                id = id
            )
        )
}
