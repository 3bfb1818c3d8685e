/*
 * Loads an organizer's profile and description and exposes the outcome as a read-only StateFlow.
 * The state starts as Loading, and each fetchProfile call moves it to Content or Error.
 */
package com.callevik.attendee.legacy.organizer.viewModels

import androidx.lifecycle.ViewModel
import com.callevik.attendee.legacy.organizer.repository.OrganizerRepository
import com.callevik.legacy.common.viewmodel.launch
import com.callevik.legacy.network.utilities.transport.ConnectionException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class OrganizerAboutViewModel @Inject constructor(private val organizerRepository: OrganizerRepository) : ViewModel() {

    private val _state = MutableStateFlow<OrganizerAboutState>(OrganizerAboutState.Loading)
    val state: StateFlow<OrganizerAboutState> = _state.asStateFlow()

    /**
     * Resets to Loading on every call, so a retry after an error shows progress again. The two
     * repository calls run one after the other, and Content is set only when both return.
     */
    fun fetchProfile(profileId: String) = launch {
        try {
            _state.value = OrganizerAboutState.Loading
            val organizerDetails = organizerRepository.getDestinationOrganizer(profileId)
            val organizerDescription = organizerRepository.getOrganizerDescription(profileId)

            _state.value = OrganizerAboutState.Content(organizerDetails, organizerDescription)
        } catch (e: ConnectionException) {
            // Only ConnectionException becomes Error. Other exceptions are not caught here.
            _state.value = OrganizerAboutState.Error(e)
        }
    }
}
