/*
 * Loads the events of a series page by page and publishes each load's state through seriesEvent.
 * paginatedEvents wraps eventService.getSeriesEvents, and loadPage fetches the next page only once
 * both ids are set. reload clears the pagination and starts over when the series changes.
 * currentEventId mirrors the selected event into both LiveData and the private eventId.
 */
package com.callevik.attendee.event.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.callevik.attendee.common.adapters.PageResult
import com.callevik.attendee.common.adapters.PaginationDelegate
import com.callevik.attendee.common.components.AttendeeComponent
import com.callevik.attendee.common.extensions.pagination
import com.callevik.attendee.network.EventService
import com.callevik.common.utilities.LiveEvent
import com.callevik.common.viewmodel.launch
import com.callevik.models.destination.DestinationEvent
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.livedata.ResourceState
import kotlinx.coroutines.Job

class SeriesEventViewModel(
    private val eventService: EventService,
    private var eventId: String?,
    private var seriesId: String?
) : ViewModel() {

    val currentEventIdLiveData: MutableLiveData<String?> = MutableLiveData()
    /**
     * The setter writes MutableLiveData.value, so it must be called on the main thread. It also
     * updates eventId, which loadPage needs to be non-null.
     */
    var currentEventId
        get() = currentEventIdLiveData.value
        set(value) {
            currentEventIdLiveData.value = value
            eventId = value
        }

    val seriesEvent = LiveEvent<ResourceState<PageResult<DestinationEvent>>>()

    /**
     * The !! holds for loads started through loadPage, which returns first when seriesId is null.
     */
    private val paginatedEvents: PaginationDelegate<DestinationEvent> by pagination { pagination ->
        eventService.getSeriesEvents(seriesId!!, true, pagination)
    }

    /**
     * Emits Running, then either Success with the page or Error on ConnectionException. Other
     * exceptions are not caught here. If either id is null, nothing is emitted.
     */
    fun loadPage(): Job = launch {
        if (seriesId == null) {
            return@launch
        }

        if (eventId == null) {
            return@launch
        }

        try {
            seriesEvent.emit(ResourceState.Running)
            val result = paginatedEvents.loadNextPage()
            seriesEvent.emit(ResourceState.Success(result))
        } catch (e: ConnectionException) {
            seriesEvent.emit(ResourceState.Error(e))
        }
    }

    /**
     * A null seriesId is ignored. For example, reload("e2", "s1") after s1 has loaded returns
     * early and keeps the old eventId. reload("e2", "s2") stores both ids, clears the pagination
     * and loads again.
     */
    fun reload(eventId: String, seriesId: String?) {
        if (seriesId == null) {
            return
        }

        // Reload only if the series id changed or nothing has been loaded yet
        if (this.seriesId == seriesId && !paginatedEvents.isEmpty) {
            return
        }

        this.seriesId = seriesId
        this.eventId = eventId
        this.paginatedEvents.clear()
        this.loadPage()
    }

    companion object {
        /**
         * Takes seriesId first, the reverse of the constructor's order, and gets eventService from
         * AttendeeComponent.
         */
        fun create(seriesId: String?, eventId: String?) = with(AttendeeComponent.getComponent()) {
            SeriesEventViewModel(
                eventService = eventService,
                eventId = eventId,
                seriesId = seriesId
            )
        }
    }
}
