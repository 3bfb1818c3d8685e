/*
 * Names the friends screen tabs; value is the string SocialGraphReactFragment.friends puts in the
 * tab query parameter.
 */
package com.callevik.attendee.rebranding.socialgraph.ui

enum class FriendsTab(val value : String) {
    Following("following"),
    Followers("followers"),
}
