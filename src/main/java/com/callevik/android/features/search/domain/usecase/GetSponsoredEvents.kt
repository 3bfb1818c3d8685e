/*
 * Loads the sponsored events for search, based on the ads experiment arm, and writes them into the
 * shared store that GetSearchResults reads from.
 */
package com.callevik.android.features.search.domain.usecase

import com.callevik.android.features.search.domain.experiments.AdsSponsoredExperiment
import com.callevik.android.features.search.domain.model.location.Location
import com.callevik.android.features.search.domain.repository.SearchFilterRepository
import com.callevik.android.language.core.right
import com.callevik.features.ads.domain.stores.SponsoredStore
import com.callevik.features.ads.domain_models.InterfaceScreen
import com.callevik.features.ads.domain_models.PromotedEvent
import com.callevik.features.ads.domain_models.PromotedSearchParams
import javax.inject.Inject

/**
 * Fetches the promoted events for the currently selected search filters and stores them
 * in the sponsored store.
 */
class GetSponsoredEvents @Inject constructor(
    private val sponsoredStore: SponsoredStore,
    private val getPromotedEvents: GetPromotedEvents,
    private val adsSponsoredExperiment: AdsSponsoredExperiment,
    private val searchFilterRepository: SearchFilterRepository,
) {
    suspend operator fun invoke() {
        sponsoredStore.updateEvents(
            when (adsSponsoredExperiment()) {
                // In the control arm the store receives an empty successful list, and no promoted
                // events are requested.
                AdsSponsoredExperiment.SponsoredApproach.CONTROL ->
                    emptyList<PromotedEvent>().right()

                else -> {
                    // The filters are read when the call runs, so the request uses the selection
                    // current at that moment.
                    val filters = searchFilterRepository.selectedFilters
                    val location = filters.location.getPlaceFromSearchFilter()
                    // Asks for four promoted events on the first page for the search screen. A
                    // failed result is stored as it is, and GetSearchResults turns it into an
                    // empty list.
                    getPromotedEvents(
                        page = 1,
                        interfaceScreen = InterfaceScreen.SEARCH,
                        numberOfPromotedEvents = 4,
                        promotedSearchParams = PromotedSearchParams(placeId = location, name = filters.query),
                    )
                }
            },
        )
    }

    /**
     * Only a named location supplies an id. The other kinds give a null placeId. This when has no
     * else branch, so it must list every location kind.
     */
    private fun Location.getPlaceFromSearchFilter() = when (this) {
        is Location.NamedLocation -> id
        is Location.UnidentifiedLocation, is Location.None, is Location.Online -> null
    }

    companion object
}
