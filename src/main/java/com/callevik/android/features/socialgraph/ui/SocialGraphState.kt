/*
 * Models the social-graph section as one of four states, each carrying a friend list, a total and
 * a click callback; only `Content` supplies real friends, and being a plain class it compares by
 * identity.
 */
package com.callevik.android.features.socialgraph.ui

sealed class SocialGraphState(
    val friends: List<Friend>,
    val totalFriends: Int,
    val friendsClicked: () -> Unit = {},
) {
    data object Hidden : SocialGraphState(emptyList(), 0)
    // Two placeholder friends made of runs of spaces, so the total matches the list size of 2.
    data object Loading :
        SocialGraphState(
            listOf(Friend(" ".repeat(20), " ".repeat(120)), Friend(" ".repeat(20), " ".repeat(120))),
            2,
        )

    data class SyncPending(val seeIfFriendsAreGoingClicked: () -> Unit) : SocialGraphState(emptyList(), 0)
    class Content(friends: List<Friend>, totalFriends: Int, friendsClicked: () -> Unit = {}) :
        SocialGraphState(friends, totalFriends, friendsClicked)
}
