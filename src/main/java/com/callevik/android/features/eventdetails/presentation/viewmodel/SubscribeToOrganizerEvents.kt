/*
 * Starts listening for saved-user updates about the given organizer and hands each matching update
 * to the view model's bookmark-user handler.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

import androidx.lifecycle.viewModelScope

import com.callevik.android.features.eventdetails.domain.model.Organizer

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun subscribeToOrganizerEvents(viewModel: EventDetailViewModel, organizer: Organizer) {
    // Only Organizer.Info starts a subscription; for any other organizer the call does nothing.
    if (organizer is Organizer.Info) {
        viewModel.bookmarkUserRepository.savedUser
            .filter { it.profileId.contains(organizer.id) }
            .onEach { viewModel.handleBookmarkUserResponse(it) }
            .launchIn(viewModel.viewModelScope)
    }
}
