/*
 * Drives the organizer profile screen by holding one OrganizerProfileState in a StateFlow whose
 * profile and stats halves are filled independently by use-case calls on the injected dispatcher.
 * fetchProfile and fetchOrganizerStats each set their own half to Loading, then to Content or
 * Error, copying the current state so the other half is kept. Closing the follow description only
 * changes a profile that already has Content.
 */
package com.callevik.attendee.legacy.organizer.viewModels.organizerprofile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.callevik.android.di.DefaultDispatcher
import com.callevik.attendee.legacy.organizer.usecases.FollowDescriptionVisibility
import com.callevik.attendee.legacy.organizer.usecases.GetOrganizerProfile
import com.callevik.attendee.legacy.organizer.usecases.GetOrganizerStats
import com.callevik.legacy.models.profile.DestinationProfile
import com.callevik.legacy.network.utilities.transport.ConnectionException

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class OrganizerProfileViewModel @Inject constructor(
    @DefaultDispatcher private val dispatcher: CoroutineDispatcher,
    private val getOrganizerProfile: GetOrganizerProfile,
    private val getOrganizerStats: GetOrganizerStats,
    private val followDescriptionVisibility: FollowDescriptionVisibility
) : ViewModel() {

    /**
     * Both halves start as Loading, so observers see a loading screen until each fetch completes.
     */
    private val _state = MutableStateFlow(
        OrganizerProfileState(ProfileState.Loading, OrganizerStatsState.Loading)
    )

    val state = _state.asStateFlow()

    internal fun fetchProfile(profileId: String) = viewModelScope.launch(dispatcher) {
        _state.value = state.value.copy(profileState = ProfileState.Loading)
        try {
            val profile = getOrganizerProfile(profileId)
            // The == true comparison turns a null isFollowedByYou into false, so a profile with
            // unknown follow status reaches the visibility check as not followed.
            _state.value = state.value.copy(
                profileState =
                ProfileState.Content(
                    profile,
                    followDescriptionVisibility.isFollowDescriptionShown
                        (profile.isFollowedByYou == true)
                )
            )
        } catch (e: ConnectionException) {
            _state.value = state.value.copy(profileState = ProfileState.Error(e))
        }
    }

    /**
     * Writes made after the network call copy the live state value, not the snapshot taken here.
     */
    internal fun fetchOrganizerStats(organizer: DestinationProfile) = viewModelScope.launch(dispatcher) {
        val nonNullState = state.value
        // Stats are loaded only once
        if (nonNullState.organizerStatsState is OrganizerStatsState.Content) {
            return@launch
        }

        // Only Error or Loading states get this far, so a failed or still-pending load is
        // requested again.
        _state.value = nonNullState.copy(organizerStatsState = OrganizerStatsState.Loading)

        try {
            val organizerStatsState = getOrganizerStats(organizer)
            // Copying the live state keeps a profile update made during this call.
            _state.value = state.value.copy(organizerStatsState = organizerStatsState)
        } catch (e: ConnectionException) {
            _state.value = state.value.copy(organizerStatsState = OrganizerStatsState.Error(e))
        }
    }

    internal fun onCloseFollowDescriptionClicked() = viewModelScope.launch(dispatcher) {
        val nonNullState = state.value
        val profileState = nonNullState.profileState

        // On Loading or Error nothing happens, and the stored visibility choice is left unchanged.
        if (profileState is ProfileState.Content) {
            // The closed choice is recorded through the use case before the state hides the
            // description.
            followDescriptionVisibility.closeFollowDescription()
            _state.value = nonNullState
                .copy(profileState = profileState.copy(showFollowDescription = false))
        }
    }
}
