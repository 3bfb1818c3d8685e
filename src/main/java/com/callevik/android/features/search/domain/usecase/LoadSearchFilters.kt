package com.callevik.android.features.search.domain.usecase

import com.callevik.android.di.IoDispatcher
import com.callevik.android.features.search.domain.repository.SearchFilterRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LoadSearchFilters @Inject constructor(
    private val searchFiltersRepository: SearchFilterRepository,
    private val observeUserSelectedLocation: ObserveUserSelectedLocation,
    @IoDispatcher private val coroutineDispatcher: CoroutineDispatcher,
) {

    /**
     * Returns right after launching. Collection runs in a new scope on the given dispatcher, is
     * not tied to the caller, and reloads filters on each location emission. A call cancels the
     * collector of the previous call, whichever instance made it.
     */
    suspend operator fun invoke() {
        collectJob?.cancel()
        collectJob = observeUserSelectedLocation()
            .onEach { searchFiltersRepository.loadSearchFilters(it) }
            .launchIn(CoroutineScope(coroutineDispatcher))
    }

    private companion object {
        // Shared: each search screen's view model gets its own use case, but the filter repository
        // that they all load into is a singleton.
        @Volatile
        var collectJob: Job? = null
    }
}
