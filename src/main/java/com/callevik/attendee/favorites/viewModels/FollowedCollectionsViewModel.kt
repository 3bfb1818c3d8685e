/*
 * Loads the user's followed collections one page at a time from the network and exposes each
 * load's progress as one-shot ResourceState events. It also exposes the locally stored followed
 * collections straight from the repository. loadPage emits Running, then Success with the page or
 * Error on a ConnectionException. reload clears the pager before loading again.
 */
package com.callevik.attendee.favorites.viewModels

import androidx.lifecycle.ViewModel
import com.callevik.attendee.collection.repository.CollectionRepository
import com.callevik.attendee.common.adapters.PageResult
import com.callevik.attendee.common.components.AttendeeComponent
import com.callevik.attendee.common.extensions.pagination
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.common.utilities.LiveEvent
import com.callevik.common.viewmodel.launch
import com.callevik.models.destination.Collection
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.livedata.ResourceState
import kotlinx.coroutines.Job

class FollowedCollectionsViewModel(
    private val collectionRepository: CollectionRepository,
    private val userId: String?
): ViewModel() {

    val followedCollections = LiveEvent<ResourceState<PageResult<Collection>>>()

    val localFollowedCollections = collectionRepository.localFollowedCollections
    /**
     * The !! depends on loadPage returning before it touches paginatedCollections when userId is
     * null.
     */
    private val paginatedCollections by pagination { collectionRepository.fetchFollowedCollections(userId!!, it) }

    fun loadPage(): Job = launch {
        // With no user id nothing is emitted, so observers see no Running state.
        if (userId == null) return@launch
        try {
            followedCollections.emit(ResourceState.Running)
            val page = paginatedCollections.loadNextPage()
            followedCollections.emit(ResourceState.Success(page))
        } catch (exception: ConnectionException) {
            followedCollections.emit(ResourceState.Error(exception))
        }
    }

    fun reload() {
        // The Job from loadPage is not kept, so an earlier load still in flight is not cancelled.
        paginatedCollections.clear()
        loadPage()
    }

    companion object {
        /**
         * Builds the repository from the shared Room instance and the app component's collection
         * service.
         */
        fun create(userId: String?) = FollowedCollectionsViewModel(
            CollectionRepository(
                AttendeeRoom.instance.collectionDao,
                AttendeeComponent.component.collectionService
            ),
            userId
        )
    }
}
