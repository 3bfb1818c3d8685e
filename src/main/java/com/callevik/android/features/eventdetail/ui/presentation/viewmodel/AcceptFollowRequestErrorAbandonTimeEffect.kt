/*
 * Stateless factory returning an AbandonTimeToMetric effect for the acceptFollow trace, the same
 * trace the success path stops instead.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.socialgraph.core.domain.performance.SocialGraphTraces

internal object AcceptFollowRequestErrorAbandonTimeEffect : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.AbandonTimeToMetric(
        trace = SocialGraphTraces.acceptFollow,
    )
}
