package com.callevik.attendee.legacy.location.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.callevik.attendee.legacy.common.adapters.CommonAdapter
import com.callevik.attendee.legacy.location.analytics.LocationPickerAnalytics
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.legacy.viewmodel.NetworkOperationControllerLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Holds picker state for a location picker; the saved state handle lets it survive process
 * recreation.
 */
@HiltViewModel
class LocationPickerViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    private val analytics: LocationPickerAnalytics,
) : ViewModel() {
    private val adapter = CommonAdapter()
    /**
     * Private and mutable, so only this view model can change the search parameters.
     */
    private val internalSearchParameters = MutableLiveData<SearchParameters>()

    private val networkEvent = NetworkOperationControllerLiveEvent<Any>()
}
