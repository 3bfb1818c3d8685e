/*
 * Names the network operations whose progress the onboarding follow screen reports.
 */
package com.callevik.attendee.legacy.onboarding.viewmodels

enum class FollowNetworkOperation {
    LOAD_ORGANIZER_SUGGESTIONS
}
