/*
 * Turns a fetch failure into a state update. Invoke passes the current view state and the stored
 * NetworkFailure to onLoadingError, plus a forwarder that lets the handler emit events.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

import com.callevik.android.features.eventdetails.presentation.EventDetailViewState
import com.callevik.android.language.core.errors.NetworkFailure

	private class FetchErrorStateReducer(private val viewModel: EventDetailViewModel, private val error: NetworkFailure) : (EventDetailViewState) -> EventDetailViewState  {
		override operator fun invoke(entry: EventDetailViewState): EventDetailViewState {
				return viewModel.onLoadingError(entry, error, FetchErrorEventForwarder(viewModel))
		}

	}
