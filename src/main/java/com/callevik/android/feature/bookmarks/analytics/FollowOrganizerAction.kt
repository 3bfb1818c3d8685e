/*
 * Names the six analytics actions for following and unfollowing an organizer: a click, a success
 * and a failure for each direction, each passing its own name as the event name.
 */
package com.callevik.android.feature.bookmarks.analytics

import com.callevik.android.analytics.analytics.Event

sealed class FollowOrganizerAction(override val name: String) : Event.Action {

    data object FollowOrganizerClick : FollowOrganizerAction("FollowOrganizerClick")
    data object FollowOrganizerSuccessful : FollowOrganizerAction("FollowOrganizerSuccessful")
    data object FollowOrganizerFailure : FollowOrganizerAction("FollowOrganizerFailure")
    data object UnfollowOrganizerClick : FollowOrganizerAction("UnfollowOrganizerClick")
    data object UnfollowOrganizerSuccessful :
        FollowOrganizerAction("UnfollowOrganizerSuccessful")

    data object UnfollowOrganizerFailure : FollowOrganizerAction("UnfollowOrganizerFailure")
}
