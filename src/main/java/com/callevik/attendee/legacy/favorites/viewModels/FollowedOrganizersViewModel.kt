/*
 * Pages through the organizer profiles a user follows and publishes each load as Running, then
 * Success or Error, on followedOrganizers, while localFollowedOrganizers exposes the stored
 * profiles from the repository. Each loadPage call asks the pagination delegate for its next page,
 * and reload clears that delegate before loading so paging restarts. create builds the repository
 * from the shared component's destination service and the Room profile DAO.
 */
package com.callevik.attendee.legacy.favorites.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.callevik.attendee.legacy.common.adapters.PageResult
import com.callevik.attendee.legacy.common.adapters.PaginationDelegate
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.common.extensions.pagination
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.favorites.repository.FollowedOrganizerRepository
import com.callevik.legacy.common.utilities.LiveEvent
import com.callevik.legacy.common.viewmodel.launch
import com.callevik.legacy.models.profile.DestinationProfile
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.livedata.ResourceState
import kotlinx.coroutines.Job

class FollowedOrganizersViewModel(
    private val followedOrganizerRepository: FollowedOrganizerRepository,
    private val userId: String?
) : ViewModel() {

    val followedOrganizers = LiveEvent<ResourceState<PageResult<DestinationProfile>>>()
    val localFollowedOrganizers: LiveData<List<DestinationProfile>> = followedOrganizerRepository.getLocalFollowedOrganizers()

    /**
     * userId!! is reached only through loadPage, which exits first when userId is null.
     */
    private val paginatedProfiles: PaginationDelegate<DestinationProfile> by pagination { pagination ->
        followedOrganizerRepository.fetchFollowedOrganizers(userId!!, pagination)
    }

    fun loadPage(): Job = launch {
        userId ?: return@launch

        try {
            // Running is emitted before the fetch so observers can show progress. Only
            // ConnectionException becomes an Error state; other exceptions are not caught here.
            followedOrganizers.emit(ResourceState.Running)
            followedOrganizers.emit(ResourceState.Success(paginatedProfiles.loadNextPage()))
        } catch (exception: ConnectionException) {
            followedOrganizers.emit(ResourceState.Error(exception))
        }
    }

    /**
     * Clearing first makes the following load fetch the first page again. When userId is null the
     * clear still happens but nothing is loaded.
     */
    fun reload() {
        paginatedProfiles.clear()
        loadPage()
    }

    companion object {

        fun create(userId: String?): FollowedOrganizersViewModel = FollowedOrganizersViewModel(
            FollowedOrganizerRepository(
                AttendeeComponent.component.destinationService,
                AttendeeRoom.instance.destinationProfileDao
            ),
            userId
        )
    }
}
