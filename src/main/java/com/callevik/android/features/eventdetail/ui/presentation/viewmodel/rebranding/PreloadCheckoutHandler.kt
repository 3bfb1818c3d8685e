/*
 * Starts checkout preloading. Each call wraps the held component, event info and analytics in a
 * new PreloadCheckoutEffect and hands it to the effect sink. Because that effect is deferred, the
 * component's data is read only when the sink invokes it.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.domain.analytics.EventDetailAnalytics
import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class PreloadCheckoutHandler(
    private val effect: (() -> EventDetailEffects) -> Unit,
    private val component: RebrandingDetailComponent,
    private val info: EventInfo,
    private val analytics: EventDetailAnalytics
) : () -> Unit {
    override fun invoke() {
        effect(
            PreloadCheckoutEffect(
                component = component,
                info = info,
                analytics = analytics
            )
        )
    }
}
