/*
 * Names network operations for the follow feature; only suggestion loading exists.
 */
package com.callevik.attendee.follow.viewModel

enum class FollowNetworkOperation {
    LOAD_ORGANIZER_SUGGESTIONS
}
