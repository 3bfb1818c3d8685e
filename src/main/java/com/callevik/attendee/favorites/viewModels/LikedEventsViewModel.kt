/*
 * Backs the liked-events screen by paging remote results through a pagination delegate over the
 * repository and pushing each attempt to likedEvents as Running, then Success or Error. The
 * repository's locally saved events are exposed directly in likedEventsDataBase. Tags are read
 * once at construction into LiveData backed by the SavedStateHandle. create builds the repository
 * from the app component's event service and the Room DAOs. reload resets paging before requesting
 * a page.
 */
package com.callevik.attendee.favorites.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.callevik.attendee.common.adapters.PageResult
import com.callevik.attendee.common.components.AttendeeComponent
import com.callevik.attendee.common.extensions.pagination
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.favorites.repository.LikedEventsRepository
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.LiveEvent
import com.callevik.common.viewmodel.launch
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.destination.DestinationTag
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.livedata.ResourceState

class LikedEventsViewModel(
    savedStateHandle: SavedStateHandle,
    val likedEventsRepository: LikedEventsRepository
) : ViewModel() {

    /**
     * One-shot stream: each loadPage call emits Running first, then Success with the loaded page,
     * or Error if a ConnectionException is thrown.
     */
    val likedEvents = LiveEvent<ResourceState<PageResult<DestinationEvent>>>()
    val likedEventsDataBase = likedEventsRepository.localSavedEvents
    /**
     * The delegate supplies its own argument to fetchLikedEvents; this class only drives it
     * through loadNextPage and clear.
     */
    private val paginatedEvents by pagination {
        likedEventsRepository.fetchLikedEvents(
            it
        )
    }

    /**
     * Kept under the "tags" key, and declared above the init block because Kotlin runs
     * initializers in textual order, so loadTags needs this field to exist first.
     */
    private val _tagsData = savedStateHandle.getLiveData<List<DestinationTag>>("tags")
    val tagsData: LiveData<List<DestinationTag>> =
        _tagsData

    companion object {
        fun create(savedStateHandle: SavedStateHandle): LikedEventsViewModel {
            val service = AttendeeComponent.component.eventService
            val tagDao = AttendeeRoom.instance.destinationTagDao
            val eventDao = AttendeeRoom.instance.destinationEventDao
            val repo = LikedEventsRepository(
                service,
                eventDao,
                tagDao
            )

            return LikedEventsViewModel(savedStateHandle, repo)
        }
    }

    /**
     * Assigns through value, which LiveData only allows on the main thread.
     */
    fun loadTags() {
        _tagsData.value = likedEventsRepository.destinationEventTags
    }

    /**
     * A failure reading tags is logged instead of thrown, so construction still succeeds and the
     * tags LiveData keeps its prior value.
     */
    init {
        try {
            loadTags()
        } catch (ex: Exception) {
            ELog.e("error trying to fetch tags", ex)
        }
    }

    fun loadPage() = launch {
        try {
            likedEvents.emit(ResourceState.Running)
            likedEvents.emit(
                ResourceState.Success(
                    paginatedEvents.loadNextPage()
                )
            )
        } catch (ex: ConnectionException) {
            likedEvents.emit(
                ResourceState.Error(
                    ex
                )
            )
        }
    }

    /**
     * Clears the paginator's state first, then loads one page through the same
     * Running/Success/Error sequence.
     */
    fun reload() {
        paginatedEvents.clear()
        loadPage()
    }
}
