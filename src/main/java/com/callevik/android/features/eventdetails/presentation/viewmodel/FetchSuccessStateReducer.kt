/*
 * Turns a loaded Event into a state update. Invoke hands onLoadingSuccess the current state, the
 * event and the share experiment's increaseShareVisibility flag.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

import com.callevik.android.features.eventdetails.domain.model.Event
import com.callevik.android.features.eventdetails.presentation.EventDetailViewState

	private class FetchSuccessStateReducer(private val viewModel: EventDetailViewModel, private val event: Event) : (EventDetailViewState) -> EventDetailViewState  {
		override operator fun invoke(entry: EventDetailViewState): EventDetailViewState {
				// The flag is read again on every call. New forwarders on the same view model let
				// onLoadingSuccess send events and effects back into it.
				return viewModel.onLoadingSuccess(
					entry,
					event,
					viewModel.getShareExperiment().increaseShareVisibility,
					FetchSuccessEventForwarder(viewModel),
					FetchSuccessEffectForwarder(viewModel)
				)
		}

	}
