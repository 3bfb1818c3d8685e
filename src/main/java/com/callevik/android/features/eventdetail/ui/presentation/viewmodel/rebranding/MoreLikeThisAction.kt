package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class MoreLikeThisAction(
    private val effect: (() -> EventDetailEffects) -> Unit,
) : (Boolean) -> Unit {
    /**
     * Accepts the flag only to fit the (Boolean) -> Unit shape.
     */
    override fun invoke(olmRoutingOptimizationEnabled: Boolean) {
        // olmRoutingOptimizationEnabled is ignored; the effect always reports it as false
        effect(MoreLikeThisViewedEffect)
    }
}
