/*
 * Captures the friends-going flag and, when invoked, returns a MoreLikeThisViewed effect exactly
 * as the Content variant does.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

/**
 * Lambda for handling the more like this viewed action.
 */
internal class DegradedMoreLikeThisViewedEffect(
    private val anyFriendsGoing: Boolean?
) : () -> EventDetailEffects {

    /**
     * A null flag is kept as null.
     */
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.MoreLikeThisViewed(anyFriendsGoing = anyFriendsGoing)
}
