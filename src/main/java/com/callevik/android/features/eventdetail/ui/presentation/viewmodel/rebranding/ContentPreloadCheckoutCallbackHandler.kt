/*
 * Bundles the component, event info, venue and analytics needed for checkout preloading, and on
 * invoke gives the effect sink a ContentPreloadCheckoutCallbackEffect built from them.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.domain.analytics.EventDetailAnalytics
import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.domain.model.Venue
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

/**
 * Lambda for handling the preload checkout callback.
 */
internal class ContentPreloadCheckoutCallbackHandler(
    private val effect: ((() -> EventDetailEffects) -> Unit),
    private val component: RebrandingDetailComponent,
    private val info: EventInfo,
    private val venue: Venue,
    private val analytics: EventDetailAnalytics
) : () -> Unit {

    /**
     * Takes no arguments: all inputs are fixed when the handler is created, so a handler made
     * before the component changes keeps its old references.
     */
    override fun invoke() = effect(
        ContentPreloadCheckoutCallbackEffect(
            component = component,
            info = info,
            venue = venue,
            analytics = analytics
        )
    )
}
