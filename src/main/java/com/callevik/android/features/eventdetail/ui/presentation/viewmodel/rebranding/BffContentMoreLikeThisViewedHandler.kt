/*
 * Sends a MoreLikeThisViewed effect through the sink by passing it a lambda, so the effect object
 * is built only when the sink calls it.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

class BffContentMoreLikeThisViewedHandler(
    private val effect: (() -> EventDetailEffects) -> Unit,
) {
    operator fun invoke(anyFriendsGoing: Boolean?) {
        effect {
            EventDetailEffects.MoreLikeThisViewed(anyFriendsGoing)
        }
    }
}
