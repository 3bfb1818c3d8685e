/*
 * Fetches the profiles the user follows page by page through FollowedOrganizerRepository and
 * reports each attempt through the followedOrganizers LiveEvent. localFollowedOrganizers is the
 * DAO's LiveData of followed profiles, independent of the network pages. Each loadPage call asks
 * the pager for its next page, and reload clears the pager first.
 */
package com.callevik.attendee.favorites.viewModels

import androidx.lifecycle.ViewModel
import com.callevik.attendee.common.adapters.PageResult
import com.callevik.attendee.common.components.AttendeeComponent
import com.callevik.attendee.common.extensions.pagination
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.favorites.repository.FollowedOrganizerRepository
import com.callevik.common.utilities.LiveEvent
import com.callevik.common.viewmodel.launch
import com.callevik.models.destination.DestinationProfile
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.livedata.ResourceState
import kotlinx.coroutines.Job

class FollowedOrganizersViewModel(
    private val followedOrganizerRepository: FollowedOrganizerRepository,
    private val userId: String?
) : ViewModel() {

    val followedOrganizers = LiveEvent<ResourceState<PageResult<DestinationProfile>>>()

    val localFollowedOrganizers = followedOrganizerRepository.getLocalFollowedOrganizers()
    /**
     * Each page request goes to DestinationService.following; userId!! holds because loadPage
     * exits first when userId is null.
     */
    private val paginatedProfiles by pagination { followedOrganizerRepository.fetchFollowedOrganizers(userId!!, it) }

    fun loadPage(): Job=  launch {
        // A null user id ends the coroutine at once without emitting any state.
        if (userId == null) return@launch
        try {
            followedOrganizers.emit(ResourceState.Running)
            val page = paginatedProfiles.loadNextPage()
            followedOrganizers.emit(ResourceState.Success(page))
        } catch (exception: ConnectionException) {
            followedOrganizers.emit(ResourceState.Error(exception))
        }
    }

    fun reload() {
        // Clearing comes before loadPage so that the next request runs against the cleared pager.
        paginatedProfiles.clear()
        loadPage()
    }

    companion object {
        fun create(userId: String?) = FollowedOrganizersViewModel(
            FollowedOrganizerRepository(
                AttendeeComponent.component.destinationService,
                AttendeeRoom.instance.destinationProfileDao
            ),
            userId
        )
    }
}
