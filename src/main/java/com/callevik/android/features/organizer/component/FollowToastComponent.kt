/*
 * Marks which follow toast is showing, followed, unfollowed or none, with no data attached.
 */
package com.callevik.android.features.organizer.component

sealed class FollowToastComponent {

    data object Hidden : FollowToastComponent()

    data object DisplayFollowed : FollowToastComponent()

    data object DisplayUnfollowed : FollowToastComponent()
}
