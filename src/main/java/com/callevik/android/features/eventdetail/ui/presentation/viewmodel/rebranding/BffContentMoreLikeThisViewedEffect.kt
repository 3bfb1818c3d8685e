/*
 * Effect factory: each call builds a new MoreLikeThisViewed effect that carries the captured
 * friends-going flag, which may be null.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

class BffContentMoreLikeThisViewedEffect(private val anyFriendsGoing: Boolean?) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        return EventDetailEffects.MoreLikeThisViewed(anyFriendsGoing)
    }
}
