package com.callevik.attendee.fragments

import com.callevik.attendee.R
import com.callevik.attendee.adapters.CommonPaginatedAdapter
import com.callevik.attendee.adapters.holders.event.SeriesDateRow
import com.callevik.attendee.adapters.holders.feed.ErrorRow
import com.callevik.attendee.adapters.holders.loadings.LoadingTitleRow
import com.callevik.attendee.databinding.EventDetailsFragmentBinding
import com.callevik.attendee.utilities.AttendeeComponent
import com.callevik.models.common.Pagination
import com.callevik.models.network.getApiLongObjectId
import com.callevik.models.search.SearchParameters
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.network.utilities.transport.PaginatedList
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch

class EventDetailsFragment {
    fun getEvents(forceFacebookAssociation: Boolean) {
        launch {
            // The fragment may already be detached when the coroutine starts; without a context
            // nothing is fetched or shown.
            val context = context ?: return@launch
            try {
                suspendingNetworkCall {
                    if (forceFacebookAssociation) {
                        // The feed result is discarded. Because it shares the network block, a
                        // ConnectionException here also skips getEvent and goes to
                        // onGetEventsError.
                        AttendeeComponent.component.destinationApi.feed(SearchParameters.fromLocalSettings(context))
                    }
                    AttendeeComponent.component.eventService.getEvent(destinationEventId)
                }.also {
                    // The id is replaced by the one the response reports, so analytics, display
                    // and later related-event lookups all use it.
                    destinationEventId = it.destinationId
                    destinationEvent = it
                    logGAScreen("Event", destinationEventId)
                    logGAEvent(Analytics.GAAction.LOADED, it.ticketsBy, it.publicObjectId)
                    display()
                }
            } catch (connectionException: ConnectionException) {
                onGetEventsError(connectionException)
            }
        }
    }

    private fun getRelatedEvents() {
        launch {
            try {
                gotRelatedEvents(suspendingNetworkCall {
                    AttendeeComponent.component.eventService.getRelatedEvents(destinationEventId)
                })
            } catch (e: ConnectionException) {
                // On a connection failure the related section gets an empty list instead of an
                // error.
                gotRelatedEvents(ArrayList())
            }
        }
    }

    // Forwards taps on the map to the surrounding wrapper view.
    private class MapClickListener(private val binding: EventDetailsFragmentBinding) : GoogleMap.OnMapClickListener {
        override fun onMapClick(latLng: LatLng) {
            binding.about.mapWrapper.performClick()
        }
    }

    /**
     * Used where a display callback is required but nothing should happen.
     */
    private object DisplayNoOp : () -> Unit {
        override fun invoke() {
        }
    }

    private class SeriesEventsPage(private val seriesId: String) : (Pagination) -> PaginatedList<String> {
        override fun invoke(pagination: Pagination): PaginatedList<String> =
            AttendeeComponent.component.eventService.getSeriesEvents(seriesId, true, pagination)
    }

    // Shows a retry row and re-renders the details once the series page fails to load.
    private inner class SeriesLoadErrorHandler : (CommonPaginatedAdapter<String>, ConnectionException) -> Unit {
        override fun invoke(adapter: CommonPaginatedAdapter<String>, e: ConnectionException) {
            adapter.add(LoadingTitleRow(R.color.background))
            adapter.add(ErrorRow { adapter.reload() })
            (binding?.root?.post { display() })
        }
    }

    private inner class SeriesDateRows : (List<String>) -> List<SeriesDateRow> {
        override fun invoke(data: List<String>) = data.map { eventId ->
            SeriesDateRow(
                gaCategory, eventId, destinationEventId
            ) { newEventId, newEvent ->
                destinationEventId = newEventId
                // The tapped series date is shown at once with the event its row supplies.
                destinationEvent = newEvent
                display()
                // The full event is then refetched without forcing the feed call. That run calls
                // display again.
                getEvents(false)
            }
        }
    }

    object SeriesIdToLong : (String) -> Long {
        /**
         * Turns each series event id into the Long form the API id parser yields.
         */
        override fun invoke(eventId: String): Long = eventId.getApiLongObjectId()
    }
}
