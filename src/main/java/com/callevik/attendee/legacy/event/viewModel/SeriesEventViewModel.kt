/*
 * Pages through the events of one series and publishes each page load as Running, then Success or
 * Error, on seriesEvent, while currentEventIdLiveData tracks the selected event. The pagination
 * lambda reads seriesId at fetch time, so reload assigns the ids before it clears the pager and
 * loads the first page.
 */
package com.callevik.attendee.legacy.event.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.callevik.attendee.legacy.common.adapters.PageResult
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.common.extensions.pagination
import com.callevik.attendee.legacy.network.EventService
import com.callevik.legacy.common.utilities.LiveEvent
import com.callevik.legacy.common.viewmodel.launch
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.livedata.ResourceState

class SeriesEventViewModel(
    private val eventService: EventService,
    private var eventId: String?,
    private var seriesId: String?
) : ViewModel() {

    val currentEventIdLiveData = MutableLiveData<String>()

    /**
     * Reads from the LiveData rather than from eventId, so it stays null until first assigned;
     * setting it also updates eventId, which loadPage checks.
     */
    var currentEventId: String?
        get() { return currentEventIdLiveData.value }
        set(value) {
            currentEventIdLiveData.value = value
            eventId = value
        }

    val seriesEvent = LiveEvent<ResourceState<PageResult<DestinationEvent>>>()

    /**
     * The seriesId!! runs only when a page is requested, and loadPage's null check keeps it from
     * throwing on that path.
     */
    private val paginatedEvents by pagination { page ->
        eventService.getSeriesEvents(seriesId!!, true, page)
    }

    fun loadPage() = launch {
        if(seriesId == null || eventId == null) return@launch
        try {
            seriesEvent.emit(ResourceState.Running)
            val result = paginatedEvents.loadNextPage()
            seriesEvent.emit(ResourceState.Success(result))
        } catch (error: ConnectionException) {
            seriesEvent.emit(ResourceState.Error(error))
        }
    }

    fun reload(eventId: String, seriesId: String?) {
        if (seriesId == null) {
            return
        }
        // Example: reload("e2", "s1") after pages for s1 have loaded returns below without
        // fetching and without updating eventId to "e2".
        val seriesIdMatches = (this.seriesId == seriesId)
        if (seriesIdMatches && paginatedEvents.isEmpty().not()) {
            // Already loaded for this series. Skip network call!
            return
        }
        this.seriesId = seriesId
        this.eventId = eventId
        paginatedEvents.clear()
        loadPage()
    }

    companion object {
        fun create(seriesId: String?, eventId: String?): SeriesEventViewModel {
            return SeriesEventViewModel(
                AttendeeComponent.component.eventService,
                eventId = eventId,
                seriesId = seriesId
            )
        }
    }
}
