/*
 * Loads the collections a user follows one page at a time and publishes each load as a state on
 * followedCollections, alongside a stored list read through the collection repository. loadPage
 * emits Running, then either Success with the next page from the pagination delegate or Error on a
 * connection failure. reload clears the delegate first so that paging starts over. create builds
 * the repository from the shared Room instance and the component's collection service.
 */
package com.callevik.attendee.legacy.favorites.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.callevik.attendee.legacy.collection.repository.CollectionRepository
import com.callevik.attendee.legacy.common.adapters.PageResult
import com.callevik.attendee.legacy.common.adapters.PaginationDelegate
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.common.extensions.pagination
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.legacy.common.utilities.LiveEvent
import com.callevik.legacy.common.viewmodel.launch
import com.callevik.legacy.models.destination.Collection
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.livedata.ResourceState
import kotlinx.coroutines.Job

class FollowedCollectionsViewModel(
    private val collectionRepository: CollectionRepository,
    private val userId: String?
) : ViewModel() {

    val followedCollections = LiveEvent<ResourceState<PageResult<Collection>>>()
    val localFollowedCollections: LiveData<List<Collection>> = collectionRepository.getLocalFollowedCollections()

    /**
     * The !! holds only because loadPage returns before any load when userId is null. The delegate
     * supplies the page position to this lambda for each request.
     */
    private val paginatedCollections: PaginationDelegate<Collection> by pagination { pagination ->
        collectionRepository.fetchFollowedCollections(userId!!, pagination)
    }

    fun loadPage(): Job = launch {
        // With no user, nothing is emitted and the returned Job finishes without doing any work.
        userId ?: return@launch

        try {
            followedCollections.emit(ResourceState.Running)
            followedCollections.emit(ResourceState.Success(paginatedCollections.loadNextPage()))
        } catch (exception: ConnectionException) {
            followedCollections.emit(ResourceState.Error(exception))
        }
    }

    fun reload() {
        paginatedCollections.clear()
        loadPage()
    }

    companion object {
        fun create(userId: String?): FollowedCollectionsViewModel = FollowedCollectionsViewModel(
            CollectionRepository(
                AttendeeRoom.instance.collectionDao,
                AttendeeComponent.component.collectionService
            ),
            userId
        )
    }
}
