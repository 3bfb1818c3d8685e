/*
 * Pairs the profile and stats states so one StateFlow carries both.
 */
package com.callevik.attendee.legacy.organizer.viewModels.organizerprofile

data class OrganizerProfileState(
    val profileState: ProfileState,
    val organizerStatsState: OrganizerStatsState
)
