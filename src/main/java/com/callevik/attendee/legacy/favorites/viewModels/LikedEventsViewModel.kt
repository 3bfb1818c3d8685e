/*
 * Holds the liked-events screen state: locally saved events read from the repository, tags kept in
 * the SavedStateHandle under "tags", and a paged remote list published through a LiveEvent.
 * loadPage emits Running, then either Success with the next page or Error on a
 * ConnectionException. reload clears the pagination state before loading again. create builds the
 * repository from the app component's event service and the Room DAOs.
 */
package com.callevik.attendee.legacy.favorites.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.callevik.attendee.legacy.common.adapters.PageResult
import com.callevik.attendee.legacy.common.adapters.PaginationDelegate
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.common.extensions.pagination
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.favorites.repository.LikedEventsRepository
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.LiveEvent
import com.callevik.legacy.common.viewmodel.launch
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.destination.DestinationTag
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.livedata.ResourceState
import kotlinx.coroutines.Job

class LikedEventsViewModel(savedStateHandle: SavedStateHandle, val likedEventsRepository: LikedEventsRepository) : ViewModel() {

    val likedEvents = LiveEvent<ResourceState<PageResult<DestinationEvent>>>()
    /**
     * Taken from the repository once, when the ViewModel is built; observers get whatever that
     * LiveData emits.
     */
    val likedEventsDataBase: LiveData<List<DestinationEvent>> = likedEventsRepository.getLocalSavedEvents()

    // Event used for pagination support.
    private val paginatedEvents: PaginationDelegate<DestinationEvent> by pagination { likedEventsRepository.fetchLikedEvents(it) }

    /**
     * Backed by the saved state, so a value written by loadTags is stored under "tags" and
     * restored with the ViewModel.
     */
    private val _tagsData: MutableLiveData<List<DestinationTag>> = savedStateHandle.getLiveData<List<DestinationTag>>("tags")
    val tagsData: LiveData<List<DestinationTag>> = _tagsData

    /**
     * Any exception from the tag read is only logged, so construction still succeeds and tagsData
     * keeps its saved value.
     */
    init {
        try {
            loadTags()
        } catch (e: Exception) {
            ELog.e("error trying to fetch tags", e)
        }
    }

    fun loadTags() {
        // Runs synchronously on the caller's thread, and setting value on a LiveData must happen
        // on the main thread.
        _tagsData.value = likedEventsRepository.getDestinationEventTags()
    }

    /**
     * Returns the Job so callers can cancel or wait on the load. Only ConnectionException becomes
     * an Error state; any other exception leaves the coroutine without emitting Error.
     */
    fun loadPage(): Job = launch {
        try {
            likedEvents.emit(ResourceState.Running)
            val result = paginatedEvents.loadNextPage()
            likedEvents.emit(ResourceState.Success(result))
        } catch (e: ConnectionException) {
            likedEvents.emit(ResourceState.Error(e))
        }
    }

    fun reload() {
        // Clearing first makes the following loadPage request from a reset pagination state rather
        // than after the last loaded page.
        paginatedEvents.clear()
        loadPage()
    }

    companion object {
        fun create(savedStateHandle: SavedStateHandle): LikedEventsViewModel {
            val eventService = AttendeeComponent.component.eventService
            val destinationTagDao = AttendeeRoom.instance.destinationTagDao
            val destinationEventDao = AttendeeRoom.instance.destinationEventDao
            val likedEventsRepository = LikedEventsRepository(eventService, destinationEventDao, destinationTagDao)
            return LikedEventsViewModel(savedStateHandle, likedEventsRepository)
        }
    }
}
