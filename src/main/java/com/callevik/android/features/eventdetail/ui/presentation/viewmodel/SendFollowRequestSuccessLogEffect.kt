/*
 * Logs the requestFollowSuccess trace as it is, with no extras added, unlike the error log effect,
 * which attaches the failure message.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.socialgraph.core.domain.performance.SocialGraphTraces

object SendFollowRequestSuccessLogEffect : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        return EventDetailEffects.LogAction(SocialGraphTraces.requestFollowSuccess)
    }
}
