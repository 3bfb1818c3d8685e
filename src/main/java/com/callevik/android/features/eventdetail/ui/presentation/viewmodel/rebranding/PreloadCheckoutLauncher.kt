/*
 * Captures a component, event info and analytics at construction and exposes them as a
 * zero-argument callback that submits a preload-checkout effect factory to the sink.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.domain.analytics.EventDetailAnalytics
import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class PreloadCheckoutLauncher(
    private val effect: (() -> EventDetailEffects) -> Unit,
    private val component: RebrandingDetailComponent,
    private val info: EventInfo,
    private val analytics: EventDetailAnalytics,
) : () -> Unit {
    override fun invoke() {
        // Each call builds a new PreloadCheckoutEffect, but always from the same captured values.
        effect(
            PreloadCheckoutEffect(
                component = component,
                info = info,
                analytics = analytics,
            ),
        )
    }
}
