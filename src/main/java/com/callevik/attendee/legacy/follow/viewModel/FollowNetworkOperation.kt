/*
 * Names the follow feature's network operations; only organizer suggestions exist.
 */
package com.callevik.attendee.legacy.follow.viewModel

enum class FollowNetworkOperation {
    LOAD_ORGANIZER_SUGGESTIONS
}
