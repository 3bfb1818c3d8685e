/*
 * Passes the nullable friends-going flag to the effect sink inside a
 * DegradedMoreLikeThisViewedEffect, deferring creation of the effect.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

/**
 * Lambda for handling the more like this viewed action.
 */
internal class DegradedMoreLikeThisViewedHandler(
    private val effect: ((() -> EventDetailEffects) -> Unit)
) : (Boolean?) -> Unit {

    /**
     * Uses a block body, so invoke returns Unit directly.
     */
    override fun invoke(anyFriendsGoing: Boolean?) {
        effect(DegradedMoreLikeThisViewedEffect(anyFriendsGoing))
    }
}
