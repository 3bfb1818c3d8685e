// PROBE (temporary): stands for com/callevik/attendee/legacy/collection/viewModel/CollectionsViewModel.kt until its part lands
package com.callevik.attendee.legacy.collection.viewModel

import androidx.lifecycle.ViewModel
import com.callevik.attendee.legacy.common.adapters.PageResult
import com.callevik.legacy.common.utilities.LiveEvent
import com.callevik.legacy.models.destination.Collection
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.shared.livedata.ResourceState
import kotlinx.coroutines.Job

class CollectionsViewModel : ViewModel() {
    val collectionsLiveEvent = LiveEvent<ResourceState<PageResult<Collection>>>()

    fun loadCollections(searchParameters: SearchParameters?): Job? = null

    fun reload(searchParameters: SearchParameters?) {}

    fun getFollowCollectionLiveData(collectionId: String): LiveEvent<ResourceState<Boolean>> = LiveEvent()

    fun updateCollectionFollowState(collectionId: String, follow: Boolean): Job? = null

    companion object {
        fun create() = CollectionsViewModel()
    }
}
