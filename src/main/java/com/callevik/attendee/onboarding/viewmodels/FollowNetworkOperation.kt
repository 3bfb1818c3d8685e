/*
 * Names the network operations whose progress the onboarding follow view model reports as events.
 */
package com.callevik.attendee.onboarding.viewmodels

enum class FollowNetworkOperation {
  LOAD_ORGANIZER_SUGGESTIONS
}
