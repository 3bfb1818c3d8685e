/*
 * Loads an organizer's collections through a pagination delegate and publishes each result as a
 * ResourceState in collectionsLiveData. loadCollections first stores the organizer id, which the
 * pagination lambda reads, then requests the delegate's next page.
 */
package com.callevik.attendee.legacy.organizer.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.callevik.attendee.legacy.common.adapters.PageResult
import com.callevik.attendee.legacy.common.adapters.PaginationDelegate
import com.callevik.attendee.legacy.common.extensions.pagination
import com.callevik.attendee.legacy.organizer.repository.OrganizerRepository
import com.callevik.legacy.common.viewmodel.launch
import com.callevik.legacy.models.organizer.OrganizerCollection
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.livedata.ResourceState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OrganizerCollectionsViewModel @Inject constructor(private val organizerRepository: OrganizerRepository) :
    ViewModel() {

    /**
     * Read by the pagination lambda, so it must be assigned before any page is requested.
     */
    private lateinit var _organizerId: String

    private val _collectionsLiveData = MutableLiveData<ResourceState<PageResult<OrganizerCollection>>>()
    val collectionsLiveData: LiveData<ResourceState<PageResult<OrganizerCollection>>>
        get() = _collectionsLiveData

    private val paginatedCollections: PaginationDelegate<OrganizerCollection> by pagination { pagination ->
        organizerRepository.getCollections(_organizerId, pagination)
    }

    fun loadCollections(organizerId: String) = launch {
        // Assigned before the fetch because the lambda reads _organizerId at call time. A later
        // call with another id replaces it for the pages that follow.
        _organizerId = organizerId
        try {
            _collectionsLiveData.value = ResourceState.Running
            // Running is posted before the fetch so observers can show progress, and the page from
            // loadNextPage is then wrapped in Success.
            _collectionsLiveData.value =
                ResourceState.Success(paginatedCollections.loadNextPage())
        } catch (e: ConnectionException) {
            _collectionsLiveData.value = ResourceState.Error(e)
        }
    }
}
