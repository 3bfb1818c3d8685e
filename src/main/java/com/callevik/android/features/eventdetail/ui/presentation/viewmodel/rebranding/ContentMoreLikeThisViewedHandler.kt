/*
 * Takes the nullable friends-going flag from the UI and passes a ContentMoreLikeThisViewedEffect
 * wrapping it to the effect sink for deferred building.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

/**
 * Lambda for handling the more like this viewed action.
 */
internal class ContentMoreLikeThisViewedHandler(
    private val effect: ((() -> EventDetailEffects) -> Unit)
) : (Boolean?) -> Unit {

    /**
     * Each call makes a fresh wrapper, so earlier flags are not reused.
     */
    override fun invoke(anyFriendsGoing: Boolean?) =
        effect(ContentMoreLikeThisViewedEffect(anyFriendsGoing))
}
