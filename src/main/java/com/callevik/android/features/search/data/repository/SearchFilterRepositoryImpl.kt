/*
 * Keeps the current search filter state in one replaying shared flow and builds every update from
 * the last value it holds. Filter lists combine categories from GetCategories, event formats read
 * from local storage or fetched from the network when storage is missing or more than three weeks
 * old, and one filter per language enum entry. loadSearchFilters and setDeepLinkSearchFilters can
 * create state when none exists. The select and set methods only transform an existing value and
 * do nothing before the first emission. A deep link that carries a location makes the next
 * loadSearchFilters call drop its result.
 */
package com.callevik.android.features.search.data.repository

import com.callevik.android.analytics.Analytics
import com.callevik.android.features.search.data.datasource.api.FilterNetworkDatasource
import com.callevik.android.features.search.data.datasource.dto.FormatDto
import com.callevik.android.features.search.data.datasource.dto.SearchFormatsDto
import com.callevik.android.features.search.data.datasource.dto.SearchLanguageDto
import com.callevik.android.features.search.data.datasource.dto.toDomainModel
import com.callevik.android.features.search.data.datasource.storage.SearchFormatStorageDatasource
import com.callevik.android.features.search.data.util.SearchDataConstants
import com.callevik.android.features.search.domain.model.Failure
import com.callevik.android.features.search.domain.model.location.Location
import com.callevik.android.features.search.domain.model.search_filter.DateFilter
import com.callevik.android.features.search.domain.model.search_filter.DeepLinkSearchFilters
import com.callevik.android.features.search.domain.model.search_filter.PriceFilter
import com.callevik.android.features.search.domain.model.search_filter.SearchFilters
import com.callevik.android.features.search.domain.model.search_filter.SearchFilters.SearchFilter
import com.callevik.android.features.search.domain.model.search_filter.SearchFilters.SearchFilter.EventCategory
import com.callevik.android.features.search.domain.model.search_filter.SearchFilters.SearchFilter.EventType
import com.callevik.android.features.search.domain.model.search_filter.SearchFilters.SearchFilter.Language
import com.callevik.android.features.search.domain.model.search_filter.Sorting
import com.callevik.android.features.search.domain.repository.SearchFilterRepository
import com.callevik.android.features.search.domain.tracking.SearchAction.QuickFilterSelected
import com.callevik.android.features.search.domain.tracking.SearchAction.QuickFilterUnSelected
import com.callevik.android.features.search.domain.tracking.SearchAnalyticsEvent
import com.callevik.android.features.search.domain.tracking.SearchAnalyticsType.QuickFilterSelection
import com.callevik.android.features.search.domain.usecase.GetCategories
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.right
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * currentDateTime is a fixed string parsed with dateTimeFormatter. It serves both as the refresh
 * time written to storage and as the reference point for judging the storage's age, so it must use
 * the same pattern as the stored value.
 */
@Suppress("TooManyFunctions")
internal class SearchFilterRepositoryImpl(
    private val analytics: Analytics,
    private val filterNetworkDatasource: FilterNetworkDatasource,
    private val getCategories: GetCategories,
    private val searchFormatStorageDatasource: SearchFormatStorageDatasource,
    private val currentDateTime: String,
    private val dateTimeFormatter: DateTimeFormatter
) : SearchFilterRepository {

    /**
     * With replay of one and DROP_OLDEST, the flow always holds only the newest value, and tryEmit
     * cannot fail for lack of buffer space. That lets replayCache act as the repository's current
     * state, and new collectors receive that value at once.
     */
    private val _searchFilterFlow = MutableSharedFlow<Either<Failure, SearchFilters>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Collectors get a read-only view, so every change goes through the methods below.
     */
    override val searchFilterFlow: SharedFlow<Either<Failure, SearchFilters>>
        get() = _searchFilterFlow.asSharedFlow()

    /** The last emitted filters; null before any emission or while the last one failed. */
    private val cachedFilters: Either<Failure, SearchFilters>?
        get() = _searchFilterFlow.replayCache.firstOrNull()?.takeIf { it is Either.Right }

    /**
     * setDeepLinkSearchFilters sets this when the deep link has a location. The next
     * loadSearchFilters clears it and discards its computed result instead of emitting it.
     */
    private var ignoreFirstLocationUpdate = false

    /**
     * When the last value is a failure, it is replaced by a new SearchFailure rather than
     * re-emitted. When nothing has been emitted yet, the call does nothing.
     */
    override fun selectDateFilter(dateFilter: DateFilter) {
        _searchFilterFlow.replayCache.firstOrNull()?.let {
            _searchFilterFlow.tryEmit(
                when (it) {
                    is Either.Left -> Either.Left(
                        Failure.SearchFailure("Cannot select a date filter if none are currently in the flow")
                    )
                    is Either.Right -> Either.Right(
                        it.value.copy(
                            dateFilter = dateFilter
                        )
                    )
                }
            )
        }
    }

    /**
     * Toggles the filter whose id matches, and reports the change to analytics inside
     * determineSelectedSearchFilter. As with the date filter, a stored failure is replaced by a
     * new SearchFailure.
     */
    override fun selectSearchFilter(filterId: String) {
        _searchFilterFlow.replayCache.firstOrNull()?.let {
            val updatedSearchFlow = when (it) {
                is Either.Left -> Either.Left(
                    Failure.SearchFailure("Cannot select a search filter if none are currently in the flow")
                )
                is Either.Right -> Either.Right(
                    it.value.copy(filters = determineSelectedSearchFilter(it.value, filterId))
                )
            }
            // Emitted even when no id matched, in which case the new state equals the old one.
            _searchFilterFlow.tryEmit(updatedSearchFlow)
        }
    }

    /**
     * Replaces the filter list, price and sorting as a whole, while date, location and query are
     * kept. Unlike the select methods, a stored failure is re-emitted unchanged.
     */
    override fun setSearchFilters(
        filters: List<SearchFilter>,
        priceFilter: PriceFilter,
        sorting: Sorting
    ) {
        _searchFilterFlow.replayCache.firstOrNull()?.let {
            _searchFilterFlow.tryEmit(
                when (it) {
                    is Either.Right -> Either.Right(
                        it.value.copy(
                            filters = filters,
                            priceFilter = priceFilter,
                            sorting = sorting
                        )
                    )
                    is Either.Left -> it
                }
            )
        }
    }

    /**
     * Only the query changes; a stored failure is passed through as it is.
     */
    override fun setSearchQuery(query: String) {
        _searchFilterFlow.replayCache.firstOrNull()?.let { searchFilterEither ->
            _searchFilterFlow.tryEmit(
                when (searchFilterEither) {
                    is Either.Right -> {
                        Either.Right(searchFilterEither.value.copy(query = query))
                    }
                    is Either.Left -> searchFilterEither
                }
            )
        }
    }

    override suspend fun setDeepLinkSearchFilters(deepLinkSearchFilters: DeepLinkSearchFilters) {
        // When nothing has been emitted yet, or only a failure, the filter list is fetched and
        // built from the deep link first. updateFiltersFromDeeplink is then applied again below;
        // this is harmless because the same deep link values produce the same result.
        val newState = cachedFilters ifNull {
            acquireFiltersAndUpdateFromDeepLink(deepLinkSearchFilters)
        }
        // Every deep link field that is absent falls back to its default, except location, which
        // keeps the current state's value (see updateFiltersFromDeeplink).
        val updatedSearchFilters = when (newState) {
            is Either.Left -> {
                newState
            }
            is Either.Right -> {
                Either.Right(updateFiltersFromDeeplink(newState.value, deepLinkSearchFilters))
            }
        }

        // If we receive a location filter, skip the next location update so it
        // doesn't replace the explicitly-set location filter.
        deepLinkSearchFilters.location?.let {
            ignoreFirstLocationUpdate = true
        }
        _searchFilterFlow.emit(updatedSearchFilters)
    }

    /**
     * The filters are still computed, and may be fetched, even when the result is then dropped.
     * For example, after a deep link with a location, the first call here emits nothing, and the
     * second and later calls emit again.
     */
    override suspend fun loadSearchFilters(location: Location) {
        val updatedSearchFilters = determineSearchFilters(location)
        if (!ignoreFirstLocationUpdate) {
            _searchFilterFlow.tryEmit(updatedSearchFilters)
        } else {
            ignoreFirstLocationUpdate = false
        }
    }

    /**
     * Gives emptySearchFilter when nothing has been emitted or the last value is a failure, so
     * callers never see null.
     */
    override val selectedFilters: SearchFilters get() {
        return _searchFilterFlow.replayCache.firstOrNull()?.getOrNull() ?: SearchDataConstants.emptySearchFilter
    }

    /**
     * A failure from acquireFilterList is returned at once, with no state built from the deep
     * link.
     */
    private suspend fun acquireFiltersAndUpdateFromDeepLink(
        deepLinkSearchFilters: DeepLinkSearchFilters
    ): Either<Failure, SearchFilters> {
        val searchFilters = when (val searchFilterEither = acquireFilterList()) {
            is Either.Left -> {
                return Either.Left(searchFilterEither.value)
            }
            is Either.Right -> {
                searchFilterEither.value
            }
        }
        // Read again after the suspending fetch, because loadSearchFilters may have emitted
        // meanwhile; filters already present win over building fresh ones from the deep link.
        val currentState = cachedFilters ifNull {
            // A null id list leaves every filter unselected. An empty list has the same result,
            // because no id can be found in it.
            val filters = deepLinkSearchFilters.selectedFilterIds?.let {
                selectIfInList(searchFilters, it)
            } ?: unSelectAllFilters(searchFilters)
            Either.Right(
                SearchFilters(
                    filters = filters,
                    dateFilter = deepLinkSearchFilters.dateFilter ?: DateFilter.Anytime,
                    priceFilter = deepLinkSearchFilters.priceFilter ?: PriceFilter.Any,
                    sorting = deepLinkSearchFilters.sorting ?: Sorting.Relevance,
                    location = deepLinkSearchFilters.location ?: Location.None,
                    query = deepLinkSearchFilters.query ?: ""
                )
            )
        }
        return when (currentState) {
            is Either.Left -> {
                Either.Left(currentState.value)
            }
            is Either.Right -> {
                Either.Right(updateFiltersFromDeeplink(currentState.value, deepLinkSearchFilters))
            }
        }
    }

    /**
     * Applies deep link values over existing filters. For example, a deep link holding only query
     * "jazz" keeps the current location and filter list, sets the query, clears all selections,
     * and resets date to Anytime, price to Any and sorting to Relevance.
     */
    private fun updateFiltersFromDeeplink(
        searchFilters: SearchFilters,
        deepLinkSearchFilters: DeepLinkSearchFilters
    ): SearchFilters {
        val filters = deepLinkSearchFilters.selectedFilterIds?.let {
            selectIfInList(searchFilters.filters, it)
        } ?: unSelectAllFilters(searchFilters.filters)
        return searchFilters.copy(
            filters = filters,
            dateFilter = deepLinkSearchFilters.dateFilter ?: DateFilter.Anytime,
            priceFilter = deepLinkSearchFilters.priceFilter ?: PriceFilter.Any,
            sorting = deepLinkSearchFilters.sorting ?: Sorting.Relevance,
            location = deepLinkSearchFilters.location ?: searchFilters.location,
            query = deepLinkSearchFilters.query ?: ""
        )
    }

    /**
     * Matching is an exact string comparison on id. Filters not named are deselected, and named
     * ids with no matching filter are ignored, so repeated ids have no extra effect.
     */
    private fun selectIfInList(
        filters: List<SearchFilter>,
        selectedFilters: List<String>
    ): List<SearchFilter> {
        // Each subtype is copied in its own branch because isSelected is changed through that
        // subtype's own copy function.
        return filters.map {
            when (it) {
                is EventCategory -> {
                    val isSelected = it.id in selectedFilters
                    it.copy(isSelected = isSelected)
                }
                is EventType -> {
                    val isSelected = it.id in selectedFilters
                    it.copy(isSelected = isSelected)
                }
                is Language -> {
                    val isSelected = it.id in selectedFilters
                    it.copy(isSelected = isSelected)
                }
            }
        }
    }

    /**
     * Clears isSelected on every filter and keeps their order and other fields.
     */
    private fun unSelectAllFilters(filters: List<SearchFilter>): List<SearchFilter> {
        return filters.map {
            when (it) {
                is EventCategory -> it.copy(isSelected = false)
                is EventType -> it.copy(isSelected = false)
                is Language -> it.copy(isSelected = false)
            }
        }
    }

    /**
     * Reuses the current filters when there are any, so storage and network are read only when no
     * successful state exists. The location is always replaced by the argument.
     */
    private suspend fun determineSearchFilters(location: Location): Either<Failure, SearchFilters> {
        val searchFiltersEither = cachedFilters ifNull {
            when (val searchFilterEither = acquireFilterList()) {
                is Either.Left -> {
                    Either.Left(searchFilterEither.value)
                }
                is Either.Right -> {
                    // Checked again after the suspending fetch, because another call may have
                    // emitted meanwhile; state that already exists wins over the freshly fetched
                    // list.
                    cachedFilters ifNull {
                        Either.Right(
                            SearchFilters(
                                filters = searchFilterEither.value,
                                location = location
                            )
                        )
                    }
                }
            }
        }
        return when (searchFiltersEither) {
            is Either.Left -> {
                Either.Left(searchFiltersEither.value)
            }
            is Either.Right -> {
                Either.Right(
                    searchFiltersEither.value.copy(
                        location = location
                    )
                )
            }
        }
    }

    /**
     * The block runs only when the receiver is null and may suspend, so the fetch inside it
     * happens only when needed.
     */
    private suspend infix fun <A> A?.ifNull(suspendableBlock: suspend () -> A) =
        this ?: suspendableBlock()

    /**
     * A failure from GetCategories ends the call before storage is read. The order of the result
     * depends on the path: fresh storage gives categories, then formats, then languages, while a
     * network fetch gives formats, then categories, then languages.
     */
    private suspend fun acquireFilterList(): Either<Failure, List<SearchFilter>> {
        val categories =
            when (val categoriesEither = getCategories()) {
                is Either.Left -> {
                    return Either.Left(categoriesEither.value)
                }
                is Either.Right -> {
                    categoriesEither.value
                }
            }

        // Determine if we have filters cached in database
        val searchFormatsDto = searchFormatStorageDatasource.getAll()
        // A null preferencesList in fresh storage yields no format filters, so the result is just
        // categories and languages.
        if (!shouldRefreshCache(searchFormatsDto)) {
            return Either.Right(
                categories + searchFormatsDto?.preferencesList?.map {
                    it.toDomain()
                }.orEmpty() + getLanguageFilters()
            )
        }
        // No filters stored in database, or database values are too old
        return when (val filtersEither = fetchFormatsAndUpdateCache()) {
            is Either.Left -> {
                Either.Left(filtersEither.value)
            }
            is Either.Right -> {
                Either.Right(filtersEither.value + categories + getLanguageFilters())
            }
        }
    }

    /**
     * Builds one language filter for each SearchLanguageDto entry, in declaration order.
     */
    private fun getLanguageFilters() = SearchLanguageDto.values().map { language ->
        language.toDomainModel()
    }

    /**
     * Only the network failure's message is carried into a new SearchFailure. On success, storage
     * is updated before the formats are mapped to EventType filters.
     */
    private suspend fun fetchFormatsAndUpdateCache(): Either<Failure, List<EventType>> {
        val searchFormatsResponse = when (val formatsEither = filterNetworkDatasource.getFormats()) {
            is Either.Left -> {
                return Either.Left(
                    Failure.SearchFailure(
                        message = formatsEither.value.message
                    )
                )
            }
            is Either.Right -> {
                formatsEither.value
            }
        }
        updateCache(searchFormatsResponse)
        return Either.Right(
            searchFormatsResponse.map {
                it.toDomain()
            }
        )
    }

    private suspend fun updateCache(typeFilters: List<FormatDto>) {
        // An empty response leaves storage and its old refresh time untouched, so a missing or
        // stale record still calls for a network fetch next time.
        if (typeFilters.isEmpty()) return
        // Existing rows are deleted before the new ones are added, so storage holds only the
        // latest response, stamped with currentDateTime.
        searchFormatStorageDatasource.deleteAll()
        searchFormatStorageDatasource.add(
            formats = typeFilters.map {
                SearchFormatsDto.SearchFormatDto.newBuilder()
                    .setId(it.id)
                    .setDisplayName(it.shortNameLocalized)
                    .setLabel(it.shortName)
                    .build()
            },
            lastRefreshTime = currentDateTime
        )
    }

    /**
     * The stored displayName and label come back as they were stored by updateCache, which stores
     * shortNameLocalized as displayName and shortName as label.
     */
    private fun SearchFormatsDto.SearchFormatDto.toDomain(): EventType {
        // isSelected always starts false; selection is applied later by selectIfInList or
        // determineSelectedSearchFilter.
        return EventType(
            displayName = displayName!!,
            label = label!!,
            isSelected = false,
            id = id!!
        )
    }

    /**
     * Refresh is needed when nothing is stored, no refresh time is stored, or the stored time is
     * strictly earlier than currentDateTime minus CACHE_LIMIT_IN_WEEKS. For example, a record 22
     * days old is refreshed, while one exactly 21 days old is kept, because isBefore is false for
     * equal times.
     */
    private fun shouldRefreshCache(storedFormats: SearchFormatsDto?): Boolean {
        if (storedFormats == null) return true
        return if (storedFormats.lastRefreshTime.isNullOrEmpty()) {
            true
        } else {
            LocalDateTime.parse(storedFormats.lastRefreshTime, dateTimeFormatter)
                .isBefore(
                    LocalDateTime.parse(currentDateTime, dateTimeFormatter)
                        .minusWeeks(CACHE_LIMIT_IN_WEEKS)
                )
        }
    }

    /**
     * The analytics action is chosen from the state before the toggle: a selected filter reports
     * QuickFilterUnSelected, and an unselected one reports QuickFilterSelected. Every filter whose
     * id matches is tracked and toggled, and the others pass through unchanged.
     */
    private fun determineSelectedSearchFilter(
        searchFilters: SearchFilters,
        filterId: String
    ): List<SearchFilter> =
        searchFilters.filters.map {
            var searchFilterToUpdate = it
            if (searchFilterToUpdate.id == filterId) {
                analytics.trackEvent(
                    event = SearchAnalyticsEvent(
                        action = if (searchFilterToUpdate.isSelected) {
                            QuickFilterUnSelected
                        } else {
                            QuickFilterSelected
                        },
                        searchAnalyticsType = QuickFilterSelection(
                            searchFilterLabel = searchFilterToUpdate.label,
                            searchFilterTag = searchFilterToUpdate.id
                        )
                    )
                )
                searchFilterToUpdate = when (searchFilterToUpdate) {
                    is EventCategory -> searchFilterToUpdate.copy(
                        isSelected = !searchFilterToUpdate.isSelected
                    )
                    is EventType -> searchFilterToUpdate.copy(
                        isSelected = !searchFilterToUpdate.isSelected
                    )
                    is Language -> searchFilterToUpdate.copy(
                        isSelected = !searchFilterToUpdate.isSelected
                    )
                }
            }
            searchFilterToUpdate
        }

    private companion object {
        /**
         * Three weeks, that is 21 days, used by shouldRefreshCache as the maximum age of stored
         * formats.
         */
        private const val CACHE_LIMIT_IN_WEEKS: Long = 3
    }
}
