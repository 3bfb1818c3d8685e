/*
 * Loads an organizer's collections one page at a time and publishes each load through
 * collectionsLiveData as Running, then Success with the page result, or Error when a
 * ConnectionException occurs. loadCollections stores the organizer id that the pagination lambda
 * reads. That makes loadCollections the entry point that must run before any page is fetched.
 */
package com.callevik.attendee.organizer.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.callevik.attendee.common.adapters.PageResult
import com.callevik.attendee.common.extensions.pagination
import com.callevik.attendee.organizer.repository.OrganizerRepository
import com.callevik.common.viewmodel.launch
import com.callevik.models.organizer.OrganizerCollection
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.livedata.ResourceState
import javax.inject.Inject

class OrganizerCollectionsViewModel @Inject constructor(
    private val organizerRepository: OrganizerRepository
) : ViewModel() {

    /**
     * Set only by loadCollections. The pagination lambda reads it, so a fetch before the first
     * loadCollections call would hit an uninitialized lateinit.
     */
    private lateinit var _organizerId: String

    private val _collectionsLiveData: MutableLiveData<ResourceState<PageResult<OrganizerCollection>>> =
        MutableLiveData()

    private val paginatedCollections by pagination { pagination ->
        organizerRepository.getCollections(_organizerId, pagination)
    }

    val collectionsLiveData: LiveData<ResourceState<PageResult<OrganizerCollection>>> get() = _collectionsLiveData

    fun loadCollections(organizerId: String) = launch {
        // Assigned before loadNextPage so the repository call inside the pagination lambda sees
        // this organizer's id.
        _organizerId = organizerId

        try {
            _collectionsLiveData.value = ResourceState.Running
            val collections = paginatedCollections.loadNextPage()
            _collectionsLiveData.value = ResourceState.Success(collections)
        } catch (e: ConnectionException) {
            // Only ConnectionException becomes Error. Any other exception escapes this block and
            // leaves Running as the published value.
            _collectionsLiveData.value = ResourceState.Error(e)
        }
    }
}
