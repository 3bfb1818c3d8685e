/*
 * Stateless factory for the LogAction effect recording acceptRequestSuccess, with no attributes
 * added, unlike the failure log.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.socialgraph.core.domain.performance.SocialGraphTraces

internal object AcceptFollowRequestSuccessLogEffect : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.LogAction(
        SocialGraphTraces.acceptRequestSuccess,
    )
}
