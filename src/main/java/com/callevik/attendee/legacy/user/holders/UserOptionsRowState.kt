/*
 * Groups the observable data behind the user header: a profile state flow for interests, LiveData
 * counts for likes, tickets and following, and a callback receiving experiment tracking events
 * from taps.
 */
package com.callevik.attendee.legacy.user.holders

import androidx.lifecycle.LiveData
import com.callevik.android.features.userprofile.ui.contract.ExperimentTrackingEvent
import com.callevik.android.features.userprofile.ui.contract.UserProfileState
import kotlinx.coroutines.flow.StateFlow

data class UserOptionsRowState(
    val userProfileStateFlow: StateFlow<UserProfileState>,
    val likesCount: LiveData<Int>,
    val ticketsCount: LiveData<Int>,
    val followingCount: LiveData<Int>,
    val launchTrackingEvent: (ExperimentTrackingEvent) -> Unit
)
