/*
 * Captures the friends-going flag and, when invoked, returns a MoreLikeThisViewed effect with it.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

/**
 * Lambda for handling the more like this viewed action.
 */
internal class ContentMoreLikeThisViewedEffect(
    private val anyFriendsGoing: Boolean?
) : () -> EventDetailEffects {

    /**
     * A null flag stays null here rather than being read as false.
     */
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.MoreLikeThisViewed(anyFriendsGoing = anyFriendsGoing)
}
