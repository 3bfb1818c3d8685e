/*
 * Shows search results for events or organizers, with keyword autocomplete, removable filter chips
 * and location selection. Typing updates searchParameters and asks SearchViewModel for
 * suggestions; submitting either opens an event listing, when the text is an event id, or calls
 * newSearch, which clears per-search state and starts the search for the selected tab. LiveData
 * observers push pages into one PaginatedAdapter per tab and each response's facets into the chip
 * row. Location comes from the activity-scoped LocationViewModel, a deep-link slug or the picker
 * screen, and screenBuilder hands deep-link data over through companion fields read in onCreate
 * and onViewCreated.
 */
package com.callevik.attendee.legacy.search

import android.location.Location
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.PluralsRes
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearSmoothScroller
import com.callevik.android.features.eventdetail.presentation.EventDetailFragment
import com.callevik.attendee.R
import com.callevik.attendee.databinding.SearchResultsFragmentBinding
import com.callevik.attendee.legacy.analytics.getAffiliateCodeSearchById
import com.callevik.attendee.legacy.application.setAppLocation
import com.callevik.attendee.legacy.common.RootFragmentName
import com.callevik.attendee.legacy.common.ShowNavigation
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.common.adapters.PaginatedAdapter
import com.callevik.attendee.legacy.common.components.CustomCollapsingToolbarLayout
import com.callevik.attendee.legacy.common.extensions.addEventLoadingRows
import com.callevik.attendee.legacy.common.extensions.alsoIf
import com.callevik.attendee.legacy.common.extensions.hideKeyboardWhenScrolling
import com.callevik.attendee.legacy.common.extensions.isEventId
import com.callevik.attendee.legacy.common.holders.SectionHeaderRow
import com.callevik.attendee.legacy.common.utilities.DestinationFormatUtils
import com.callevik.attendee.legacy.common.utilities.DestinationUtils
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.event.holders.SmallEventRow
import com.callevik.attendee.legacy.location.InnerLocationPickerFragment
import com.callevik.attendee.legacy.models.getLocationString
import com.callevik.attendee.legacy.organizer.holders.SmallProfileRow
import com.callevik.attendee.legacy.search.holders.SuggestionsAdapter
import com.callevik.attendee.legacy.search.utils.SearchSuggestion
import com.callevik.attendee.legacy.search.viewModels.SearchViewModel
import com.callevik.attendee.legacy.searchFilters.SearchFilterFragment
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.common.utilities.KeyboardUtils
import com.callevik.legacy.common.utilities.NumberUtils
import com.callevik.legacy.common.utilities.ResUtils
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.legacy.common.utilities.runOnUI
import com.callevik.legacy.components.kotlin.addAfterTextChangedListener
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.destination.DestinationFacet
import com.callevik.legacy.models.destination.DestinationProfile
import com.callevik.legacy.models.destination.DestinationTag
import com.callevik.legacy.models.search.CallevikLocation
import com.callevik.legacy.models.search.CategoryFilter
import com.callevik.legacy.models.search.EventTypeFilter
import com.callevik.legacy.models.search.SearchDate
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.legacy.models.search.SearchType
import com.callevik.legacy.network.attendee.SearchResults
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode
import com.callevik.shared.extensions.lifecycleIsAlive
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.livedata.State
import com.callevik.shared.location.models.LocationViewModel
import com.callevik.shared.ui.setMenuIconOpacity
import com.callevik.shared.utilities.RequestCode
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logAnalyticsEvent
import com.callevik.shared.utilities.logSearchInstrumentationEvent
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Tab positions follow the order in which setupTabs adds the tabs: events first, organizers
 * second.
 */
private const val EVENTS_TAB: Int = 0
private const val ORGANIZERS_TAB: Int = 1
private const val PARAMETERS: String = "mSearchParameters"

/**
 * The generated base is parameterised by the view binding that createBinding inflates;
 * nameFragment supplies the ShowNavigation name.
 */
@AndroidEntryPoint(CommonFragment::class)
class SimpleSearchResultsFragment : Hilt_SimpleSearchResultsFragment<SearchResultsFragmentBinding>(), ShowNavigation {
    /**
     * Invoked with the search affiliate code before an event listing opens, both here and from
     * SearchEventClickAction.
     */
    @Inject
    lateinit var setAffiliateCode: SetAffiliateCode

    /** Items **/

    @InstanceState(required = true, value = "mSearchParameters")
    internal var searchParameters: SearchParameters = SearchParameters()
    /**
     * Filled by extractSearchData from each searchResults response and cleared by newSearch; while
     * null, no suggestion chips of that kind are drawn.
     */
    internal var dateFacets: List<DestinationFacet>? = null
    internal var tagFacets: List<DestinationFacet>? = null
    internal var searchId: String? = null
    /**
     * Set just before onSuggestionTapped writes the keyword into the box, so the text watcher
     * skips one autocomplete fetch and resets the flag.
     */
    internal var isAutofill: Boolean = false
    /**
     * True while the suggestions list replaces the results; back and up then return to the results
     * instead of leaving the screen.
     */
    internal var isAutocompleteExpanded: Boolean = false
    /**
     * The first focus gain of the search box is consumed without fetching suggestions; later gains
     * may fetch them.
     */
    internal var isAutofocused: Boolean = true
    internal var maxRow: Int = 0
    /**
     * Restored across recreation; setupTabs selects the matching tab, and any value above 0 picks
     * the organizers adapter.
     */
    @InstanceState
    internal var selectedTab: Int = 0
    /**
     * Read by the collapsing toolbar helper in the scrim watcher; the text watcher sets it to the
     * hint color for an empty query and to the primary text color otherwise.
     */
    internal var titleColor: Int = 0
    /**
     * How many placeholder rows an adapter shows before its first page arrives.
     */
    internal val maxRowsPerSection: Int by lazy {
        resources.getInteger(R.integer.max_rows_per_section)
    }
    internal val columns: Int by lazy {
        resources.getInteger(R.integer.discovery_column_count)
    }
    /**
     * Activity-scoped, so location state and requests are shared with other screens of the same
     * activity; searchViewModel below is scoped to this fragment.
     */
    val locationViewModel: LocationViewModel by activityViewModels()
    val searchViewModel: SearchViewModel by viewModels()
    /**
     * Both adapters are built on first access and page through searchViewModel; which one is shown
     * depends on selectedTab.
     */
    private val eventsAdapter: PaginatedAdapter<DestinationEvent> by lazy { createEventsAdapter() }
    private val profileAdapter: PaginatedAdapter<DestinationProfile> by lazy { createProfilesAdapter() }

    /**
     * Recomputed on each read: selectedTab 0 gives eventsAdapter, 1 gives profileAdapter.
     */
    val searchResultsAdapter: PaginatedAdapter<*> get() =
        if (selectedTab <= 0) eventsAdapter else profileAdapter

    /**
     * Tapping a keyword fills and submits the search box; tapping a listing opens its event
     * detail.
     */
    val suggestionsAdapter: SuggestionsAdapter by lazy {
        SuggestionsAdapter(
            analyticsCategory,
            { onSuggestionTapped(it) },
            { },
            { openListing(it) },
            null,
            false,
        )
    }
    /**
     * Loading state of the adapter for the current tab; blocks autocomplete and makes the chip row
     * show placeholders.
     */
    val isExecutingSearch: Boolean get() = searchResultsAdapter.isLoading
    /**
     * True only if all three hold; for example a CURRENT search with no stored location while the
     * location request is still Running counts as no location.
     */
    val noLocationSelected: Boolean get() =
            searchParameters.searchType != SearchType.ONLINE
            && searchParameters.location == null
            && locationViewModel.locationRequestState.value !is State.Success

    /** Initializers **/

    override fun onCreate(savedInstanceState: Bundle?) {
        // A normal launch with no location to search around opens the location picker right away,
        // posted with a 100L delay through runOnUI.
        super.onCreate(savedInstanceState)
        // A deep link sets the parameters only on a fresh start and when it carried some; a
        // recreated screen keeps its restored ones.
        if (fromDeepLink) {
            if (savedInstanceState == null) {
                searchParameters = searchParametersFromDeepLink ?: searchParameters
                loadLocationFromSlug()
            }
        } else if (noLocationSelected) {
            runOnUI(100L) {
                InnerLocationPickerFragment.LocationPickerFragment.screenBuilder(analyticsCategory, searchParameters)
                    .openForResult(activity, null)
            }
        }
    }

    /**
     * Wires the collapsing toolbar, tabs, search box and both lists. setupSearchWidget's final
     * setText runs the text watcher installed just before it, and the results list gets the
     * adapter for the restored selectedTab.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchResultsFragmentBinding {
        return SearchResultsFragmentBinding.inflate(inflater, container, false)
            .apply {
                // While the scrim is shown the chip row gets the toolbar background; resource 0
                // removes it again.
                collapsingToolbarLayout.setScrimWatcher { opened, animated, verticalOffset ->
                    CustomCollapsingToolbarLayout.collapsingToolbarTitleHelper(toolbar, titleColor)
                        .setScrimShown(opened, animated, verticalOffset)
                    facetsWrapper.setBackgroundResource(
                        when (opened) {
                            true -> R.drawable.toolbar_background
                            else -> 0
                        }
                    )
                }
                setToolbar(toolbar)
                setupTabs(tabLayout)
                setupSearchWidget(this)
                suggestionsRecyclerView.adapter = suggestionsAdapter
                recyclerview.adapter = searchResultsAdapter
                suggestionsRecyclerView.hideKeyboardWhenScrolling(context)
                recyclerview.hideKeyboardWhenScrolling(context)
                // Opens the picker with the current parameters; a SearchParameters result is
                // handled in onCommonResultSuccess.
                location.setOnClickListener {
                    InnerLocationPickerFragment.LocationPickerFragment.screenBuilder(analyticsCategory, searchParameters)
                        .setTransitions(R.anim.fade_in, R.anim.fade_out)
                        .openForResult(activity, null)
                }
            }
    }

    /**
     * isAutofill must be set before setText, because setText fires the watcher synchronously;
     * submitSearch then reads the new text back from the box.
     */
    private fun onSuggestionTapped(keyword: String) {
        binding?.let {
            isAutofill = true
            it.search.setText(keyword)
            it.appBarLayout.setExpanded(true)
            submitSearch()
        }
    }

    /**
     * Tapping the toolbar expands the app bar, smooth-scrolls the results to the first row and
     * brings up the keyboard on the search box.
     */
    override fun setToolbar(toolbar: Toolbar?) {
        super.setToolbar(toolbar)
        if (toolbar == null) return
        toolbar.setOnClickListener {
            binding?.let {
                it.appBarLayout.setExpanded(true, /* animate */ true)
                it.recyclerview.layoutManager?.startSmoothScroll(
                    LinearSmoothScroller(requireContext()).apply { targetPosition = 0 }
                )
                KeyboardUtils.showKeyboardSoon(it.search)
            }
        }
    }

    /** Fragment **/

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.search_results_menu, menu)
        binding?.let { it.toolbar?.setMenuIconOpacity() }
    }

    /**
     * Observers are tied to the view lifecycle, so they stop with the view and are added again
     * when it is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        locationViewModel.callevikLocation.observe(viewLifecycleOwner) {
            onLocationFromSlugChange(it)
        }
        searchViewModel.suggestions.observe(viewLifecycleOwner) {
            onAutocomplete(it)
        }

        searchViewModel.events.observe(viewLifecycleOwner) {
            eventsAdapter.setPages(it)
        }
        searchViewModel.organizers.observe(viewLifecycleOwner) {
            profileAdapter.setPages(it)
        }
        // Facets and searchId must be stored before the chips are redrawn, so the chip row
        // reflects the newest response.
        searchViewModel.searchResults.observe(viewLifecycleOwner) {
            extractSearchData(it)
            renderFacetButtons()
        }

        locationViewModel.locationRequestState.observe(viewLifecycleOwner) {
            onCurrentLocationChange(it)
        }
        locationViewModel.locality.observe(viewLifecycleOwner) { renderLocation(it) }

        // An online deep link needs no location lookup, so it searches at once. A location-slug
        // deep link instead searches when onLocationFromSlugChange receives Success or Error.
        if (fromDeepLink && searchParameters.searchType == SearchType.ONLINE) {
            submitSearch()
        } else {
            renderResults()
        }
    }

    /**
     * Success stores the looked-up place as a LOCATION search before searching; Error logs and
     * still searches with whatever parameters are set, so the screen never stays on the loading
     * state.
     */
    private fun onLocationFromSlugChange(state: ResourceState<CallevikLocation>) {
        when {
            state is ResourceState.Running -> binding?.stateLayout?.showLoadingState()
            state is ResourceState.Success -> {
                saveLocation(state.value, SearchType.LOCATION)
                newSearch()
                binding?.stateLayout?.showContentState()
            }
            state is ResourceState.Error -> {
                ELog.e("LocationSlug Error", state.error)
                newSearch()
            }
        }
    }

    /**
     * The filter item opens the filter screen with the current parameters; its SearchParameters
     * result also comes back through onCommonResultSuccess.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val activity: FragmentActivity = this.activity ?: return false

        return when {
            item.itemId == R.id.menu_item_filter -> {
                logAnalyticsEvent(action = AnalyticsAction.SEARCH_FILTERS)
                SearchFilterFragment.screenBuilder(AnalyticsCategory.SEARCH_FILTER, searchParameters)
                    .openForResult(activity, null)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Back first collapses the suggestions view; only a second press reaches the default handling.
     */
    override fun onBackPressed() {
        when {
            isAutocompleteExpanded -> renderResults()
            else -> super.onBackPressed()
        }
    }

    override fun onUpPressed() {
        when {
            isAutocompleteExpanded -> renderResults()
            else -> super.onUpPressed()
        }
    }

    /**
     * Logged on each start, with the parameters current at that moment.
     */
    override fun onStart() {
        super.onStart()
        logSearchInstrumentationEvent(action = AnalyticsAction.SCREEN_VIEW_SEARCH, searchParameters = searchParameters)
    }

    override fun onResume() {
        super.onResume()
        when {
            // Every resume that does not come from a deep link runs the search again with the
            // current text. So returning from event detail or the filter screen repeats the query;
            // an event id, whose listing was already opened, is not opened again.
            fromDeepLink.not() && binding?.search?.text?.toString()?.trim()?.isEventId() != true -> submitSearch()
            else -> renderResults()
        }
    }

    /**
     * A result with a null query keeps the current query, for example "jazz"; submitSearch then
     * replaces the query with the trimmed search box text.
     */
    override fun onCommonResultSuccess(requestCode: RequestCode, result: Any?) {
        when (result) {
            is SearchParameters -> {
                searchParameters = result.copy(query = result.query ?: searchParameters.query)
                submitSearch()
            }
        }
    }

    /**
     * Does nothing without a view. Text that is an event id opens that listing and leaves
     * searchParameters unchanged; any other text, empty included, becomes the query of a new
     * search.
     */
    private fun submitSearch() {
        binding?.let {
            it.search.text.toString().trim().let { queryString ->
                when {
                    openListingIfNeeded(queryString) -> {}
                    else -> {
                        searchParameters = searchParameters.copy(query = queryString)
                        newSearch()
                    }
                }
            }
        }
    }

    /**
     * When this is true, submitSearch starts no search.
     */
    private fun openListingIfNeeded(queryString: String) = queryString.isEventId().alsoIf { openListing(queryString) }
    /**
     * Posted with a 100L delay; if the fragment has lost its activity by then, neither the
     * affiliate code nor the navigation happens.
     */
    internal fun openListing(eventId: String) {
        runOnUI(100L) {
            activity?.let {
                setAffiliateCodeBySearchId()
                EventDetailFragment.screenBuilder(
                    eventId = eventId
                ).replace(it)
            }
        }
    }

    private fun setAffiliateCodeBySearchId() {
        setAffiliateCode(getAffiliateCodeSearchById())
    }

    /**
     * Needs a view; without one nothing is reset or searched. Clears per-search state so old
     * facets and searchId are not mixed into the new results.
     */
    internal fun newSearch() {
        val binding = binding ?: return
        this.tagFacets = null
        this.dateFacets = null
        this.searchId = null
        this.maxRow = 0

        // Online searches have no organizers tab. If tab 0 was not selected, TabLayout calls
        // onTabSelected, which sets selectedTab to 0 before the when below reads it.
        if (searchParameters.searchType == SearchType.ONLINE) {
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
        }

        when (selectedTab) {
            0 -> {
                logSearchInstrumentationEvent(
                    action = AnalyticsAction.SCREEN_VIEW_SEARCH_RESULTS,
                    searchParameters = searchParameters
                )
                searchViewModel.searchEvents(searchParameters)
            }
            1 -> {
                logSearchInstrumentationEvent(
                    action = AnalyticsAction.SCREEN_VIEW_SEARCH_RESULTS,
                    searchParameters = searchParameters
                )
                searchViewModel.searchOrganizers(searchParameters)
            }
            else -> ELog.e("Invalid tab position $selectedTab", Throwable())
        }

        // Scrolls the chips back, reattaches the adapter for the tab and empties it, so old rows
        // disappear while the new pages load.
        binding.facetsWrapper.scrollTo(0, 0)
        binding.search.clearFocus()
        binding.recyclerview.adapter = searchResultsAdapter
        searchResultsAdapter.clear()
        renderResults()
        renderLocation(locationViewModel.locality.value)
    }

    /**
     * The chip row is shown here only for online searches or the first tab, and never hidden here.
     * Its chips are rebuilt from scratch on every call.
     */
    internal fun renderFacetButtons() {
        val binding = binding ?: return
        when {
            searchParameters.searchType == SearchType.ONLINE || binding.tabLayout.selectedTabPosition <= 0 -> {
                binding.facets.visibility = View.VISIBLE
            }
        }
        binding.facets.removeAllViews()
        when {
            isExecutingSearch -> renderLoadingFacets()
            else -> {
                // Chips for chosen filters come first; suggestion chips appear only for a kind not
                // yet filtered, so a chosen date or range hides the date suggestions.
                renderSearchParamsFacets()
                if (searchParameters.date == null &&
                    searchParameters.startDate == null &&
                    searchParameters.endDate == null
                ) {
                    addPossibleDates()
                }
                if (searchParameters.tag == null) {
                    addPossibleTags()
                }
            }
        }
    }

    /**
     * Each chip shows one active filter; tapping it logs the removal, clears that filter and
     * searches again.
     */
    private fun renderSearchParamsFacets() {
        val binding = binding ?: return
        val context = context ?: return
        when {
            searchParameters.special != null -> DestinationUtils.addTagButton(binding.facets, getString(searchParameters.special!!.titleRes), true, true) {
                logAnalyticsEvent(
                    action = AnalyticsAction.QUICK_TAG_REMOVE,
                    label = searchParameters.special.getSerializedName() ?: "Special"
                )
                searchParameters = searchParameters.copy(special = null)
                newSearch()
            }
        }
        when {
            // A custom range has startDate but no date key, so its analytics label falls back to
            // "Custom". Removing it clears date, startDate and endDate.
            searchParameters.date != null || searchParameters.startDate != null -> DestinationUtils.addTagButton(binding.facets, DestinationFormatUtils.searchDate(context, searchParameters) ?: "", true, true) {
                logAnalyticsEvent(
                    action = AnalyticsAction.QUICK_TAG_REMOVE,
                    label = searchParameters.date?.key ?: "Custom"
                )
                searchParameters = searchParameters.copy(date = null, startDate = null, endDate = null)
                newSearch()
            }
        }
        when {
            searchParameters.tag != null -> DestinationUtils.addTagButton(binding.facets, searchParameters.tag!!.displayName, true, true) {
                logAnalyticsEvent(
                    action = AnalyticsAction.QUICK_TAG_REMOVE,
                    label = searchParameters.tag!!.tag
                )
                searchParameters = searchParameters.copy(tag = null)
                newSearch()
            }
        }
        // An id is looked up first in CategoryFilter, then in EventTypeFilter; one found in
        // neither gets no chip. Removing id a from [a, b] leaves [b].
        searchParameters.categoryIds?.forEach { id ->
            val titleRes = CategoryFilter.values().firstOrNull { it.categoryId == id }?.titleRes
                ?: EventTypeFilter.values().firstOrNull { it.formatId == id }?.titleRes
            val title = titleRes?.let { context.resources.getString(it) } ?: return@forEach
            DestinationUtils.addTagButton(binding.facets, title, true, true) {
                logAnalyticsEvent(
                    action = AnalyticsAction.QUICK_TAG_REMOVE,
                    label = id
                )
                searchParameters = searchParameters.copy(
                    categoryIds = searchParameters.categoryIds?.filter { it != id },
                )
                newSearch()
            }
        }
    }

    /**
     * Switches from suggestions back to results. A last page with total 0 shows the empty state;
     * no page yet, or any other total, shows content and hides the keyboard.
     */
    private fun renderResults() {
        val binding = binding ?: return
        binding.recyclerview.visibility = View.VISIBLE
        binding.suggestionsRecyclerView.visibility = View.GONE
        suggestionsAdapter.clear()
        binding.tabLayout.visibility = if (searchParameters.searchType != SearchType.ONLINE) View.VISIBLE else View.GONE
        binding.location.visibility = View.VISIBLE
        binding.location.visibility = View.VISIBLE

        if (searchResultsAdapter.lastPageLoaded?.total == 0) {
            showEmptyState()
        } else {
            KeyboardUtils.hideKeyboard(context)
            binding.stateLayout.showContentState()
        }
        isAutocompleteExpanded = false
        renderFacetButtons()
    }

    /**
     * A CURRENT search shows the reverse-looked-up locality and falls back to the parameters' own
     * location text while that is null.
     */
    private fun renderLocation(locality: String?) {
        val context = context ?: return
        val binding = binding ?: return
        binding.location.text =
            when (searchParameters.searchType) {
                SearchType.CURRENT -> locality ?: searchParameters.getLocationString(context)
                else -> searchParameters.getLocationString(context)
            }
    }

    /**
     * Replaces results, tabs and chips with the suggestions list; the location stays INVISIBLE so
     * the layout keeps its space.
     */
    private fun renderAutocomplete() {
        val binding = binding ?: return
        binding.stateLayout.showContentState()
        binding.facets.visibility = View.GONE
        binding.tabLayout.visibility = View.GONE
        binding.recyclerview.visibility = View.GONE
        binding.suggestionsRecyclerView.visibility = View.VISIBLE
        binding.location.visibility = View.INVISIBLE
        isAutocompleteExpanded = true
    }

    /**
     * While loading, the spinner shows only if no suggestions are on screen, so earlier
     * suggestions stay visible until new ones arrive.
     */
    private fun onAutocomplete(status: ResourceState<Pair<String, List<SearchSuggestion>>>) {
        when {
            status is ResourceState.Running -> {
                when {
                    suggestionsAdapter.isEmpty -> binding?.stateLayout?.showLoadingState()
                    else -> binding?.stateLayout?.showContentState()
                }
            }
            status is ResourceState.Success -> onAutocompleteSuccess(status.value.first, status.value.second)
            status is ResourceState.Error -> showNetworkError(status.error)
        }
    }

    /**
     * Drops stale replies: suggestions for "jaz" are ignored once the box holds "jazz". An empty
     * list is ignored too, so the current view stays.
     */
    private fun onAutocompleteSuccess(query: String, suggestions: List<SearchSuggestion>) {
        val queryBinding = binding?.search?.text?.toString()?.trim()
        if (query == queryBinding && suggestions.isNotEmpty()) {
            suggestionsAdapter.setSuggestions(query, suggestions)
            renderAutocomplete()
        }
    }

    /**
     * Offers at most six date facets that have results, leaving out the "current_future" key. A
     * tapped facet sets the date parsed from its inflatedObject when that has "from", otherwise
     * clears the date, and then searches.
     */
    private fun addPossibleDates() {
        val binding = binding ?: return
        val dateFacets = this.dateFacets ?: return
        dateFacets
            .filter { it.docCount > 0 && it.key != "current_future" }
            .take(6)
            .forEach { facet ->
                DestinationUtils.addTagButton(binding.facets, facet.displayName, false, false) {
                    logAnalyticsEvent(
                        action = AnalyticsAction.QUICK_TAG_APPLY,
                        label = facet.key
                    )
                    searchParameters = searchParameters.copy(
                        date = when {
                            facet.inflatedObject != null && facet.inflatedObject!!.has("from") ->
                                RetrofitTools.gson().fromJson(facet.inflatedObject, SearchDate::class.java)
                            else -> null
                        }
                    )
                    newSearch()
                }
            }
    }

    /**
     * Same as addPossibleDates for tags: at most six with results, and a tapped one sets the tag
     * parsed from an inflatedObject with "tag", otherwise null.
     */
    private fun addPossibleTags() {
        val binding = binding ?: return
        val tagFacets = this.tagFacets ?: return
        tagFacets
            .filter { it.docCount > 0 }
            .take(6)
            .forEach { facet ->
                DestinationUtils.addTagButton(binding.facets, facet.displayName, false, false) {
                    logAnalyticsEvent(
                        action = AnalyticsAction.QUICK_TAG_APPLY,
                        label = facet.key
                    )
                    searchParameters = searchParameters.copy(
                        tag = when {
                            facet.inflatedObject != null && facet.inflatedObject!!.has("tag") ->
                                RetrofitTools.gson().fromJson(facet.inflatedObject, DestinationTag::class.java)
                            else -> null
                        }
                    )
                    newSearch()
                }
            }
    }

    /**
     * Loads further pages through searchViewModel. Each event is one row whose tap opens event
     * detail directly; a refresh adds a header with the result count, and before the first page
     * arrive placeholder rows plus loading chips.
     */
    @VisibleForTesting
    fun createEventsAdapter(): PaginatedAdapter<DestinationEvent> =
        PaginatedAdapter(
            fetchPage = { searchViewModel.loadNextEventsPage() },
            buildRows = { result, _ ->
                listOf(
                    SmallEventRow(
                        analyticsCategory,
                        null,
                        result.destinationId,
                        "Search results",
                        false,
                        {
                            activity?.let {
                                EventDetailFragment.screenBuilder(eventId = result.destinationId).replace(it)
                            }
                        },
                        true,
                        true
                    )
                )
            },
            onError = ::showNetworkError,
            onNothingLoadedYet = { adapter ->
                adapter.addEventLoadingRows(maxRowsPerSection)
                renderLoadingFacets()
            },
            onEmpty = {
                showEmptyState()
                renderFacetButtons()
            },
            null,
            onRefresh = {
                it.addAll(buildHeaders(it, R.plurals.destination_events_count))
            },
            { renderFacetButtons() },
            columns = columns
        )

    /**
     * Organizer counterpart of createEventsAdapter with the same loading, empty and error
     * handling; each organizer is one profile row tied to the view lifecycle.
     */
    @VisibleForTesting
    fun createProfilesAdapter(): PaginatedAdapter<DestinationProfile> =
        PaginatedAdapter(
            fetchPage = { searchViewModel.loadNextOrganizersPage() },
            buildRows = { result, _ -> listOf(SmallProfileRow(analyticsCategory, result, viewLifecycleOwner!!)) },
            onError = ::showNetworkError,
            onNothingLoadedYet = { adapter ->
                adapter.addEventLoadingRows(maxRowsPerSection)
                renderLoadingFacets()
            },
            onEmpty = {
                showEmptyState()
                renderFacetButtons()
            },
            onRefresh = {
                it.addAll(buildHeaders(it, R.plurals.destination_profiles_count))
            },
            columns = columns
        )

    /**
     * Hides the chips behind the error view; the retry action shows them again and searches anew.
     */
    fun showNetworkError(e: ConnectionException) {
        binding?.run {
            KeyboardUtils.hideKeyboard(context)
            facets.visibility = View.GONE
            stateLayout.showNetworkError(e) {
                facets.visibility = View.VISIBLE
                newSearch()
            }
        }
    }

    /**
     * The title tells whether no location is chosen or simply nothing matched.
     */
    private fun showEmptyState() {
        val binding = binding ?: return
        binding.stateLayout.showEmptyState(
            iconId = R.drawable.ic_magnifying_glass_48dp,
            title = when {
                noLocationSelected -> context?.resources?.getString(R.string.no_location_search_results)
                else -> context?.resources?.getString(R.string.search_result_container_no_events_found)
            }
        )
    }

    /**
     * Keeps the response's searchId, used for click recording, and the facets that
     * addPossibleDates and addPossibleTags read.
     */
    private fun extractSearchData(data: SearchResults) {
        searchId = data.searchId
        tagFacets = data.tagFacets
        dateFacets = data.dateFacets
    }

    /**
     * The editor action submits whatever action id arrives and reports it handled. setText comes
     * last, after the listeners, so the restored query passes through the text watcher.
     */
    private fun setupSearchWidget(binding: SearchResultsFragmentBinding) {
        setupForAutocomplete(binding)
        binding.search.addTextChangedListener(DestinationUtils.TitleShrinkWatcher(binding.search))
        binding.search.setOnEditorActionListener { _, _, _ ->
            submitSearch()
            true
        }
        binding.search.setText(searchParameters.query)
    }

    /**
     * On each edit the underlined toolbar title shows the query, or a header for empty text, and
     * starts fully transparent with alpha 0. The query is then copied into searchParameters;
     * suggestions are fetched unless the lifecycle is not alive or the edit came from a suggestion
     * tap.
     */
    private fun setupForAutocomplete(binding: SearchResultsFragmentBinding) {
        binding.search.addAfterTextChangedListener { editable ->
            editable.toString().trim().let { query ->
                when {
                    query.isEmpty() -> {
                        binding.toolbar.title = SpannableString(getString(R.string.destination_search_home_header)).apply {
                            setSpan(UnderlineSpan(), 0, this.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        }
                        titleColor = binding.search.currentHintTextColor
                    }
                    else -> {
                        binding.toolbar.title = SpannableString(query).apply {
                            setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        }
                        titleColor = ResUtils.getColor(binding.toolbar.context, android.R.attr.textColorPrimary)
                    }
                }
                binding.toolbar.setTitleTextColor(ColorUtils.setAlphaComponent(titleColor, 0))
                searchParameters = searchParameters.copy(query = query)
                when {
                    lifecycleIsAlive.not() -> {}
                    isAutofill -> isAutofill = false
                    else -> fetchAutocomplete(query)
                }
            }
        }
        // Clearing the box empties the query; while a search is loading the results stay,
        // otherwise suggestions for the empty query are fetched.
        binding.search.setOnClearListener {
            searchParameters = searchParameters.copy(query = "")
            when {
                isExecutingSearch -> renderResults()
                else -> fetchAutocomplete("")
            }
        }
        // Focus fetches suggestions only when none are shown, and never on the first focus.
        binding.search.setOnFocusChangeListener { _, hasFocus ->
            when {
                hasFocus && isAutofocused -> isAutofocused = false
                hasFocus && suggestionsAdapter.isEmpty -> fetchAutocomplete(binding.search.text.toString())
            }
        }
    }

    /**
     * Ignored while results are loading. Sends the trimmed query with the current parameters and
     * location, and switches to the suggestions view if it is not already shown.
     */
    @VisibleForTesting
    fun fetchAutocomplete(query: String) {
        if (isExecutingSearch) return
        searchViewModel.autocomplete(query.trim(), searchParameters, locationViewModel.location)
        if (!isAutocompleteExpanded) renderAutocomplete()
    }

    /**
     * Three blank chips of growing width stand in for facets while results load; they have no
     * click action.
     */
    private fun renderLoadingFacets() {
        val binding = binding ?: return
        DestinationUtils.addTagButton(binding.facets, "            ", false, false, null)
        DestinationUtils.addTagButton(binding.facets, "                        ", false, false, null)
        DestinationUtils.addTagButton(binding.facets, "                                    ", false, false, null)
    }

    /**
     * Tabs are added with the restored selection before the listener is attached. The listener
     * runs the search for the chosen position, stores it in selectedTab and reattaches the
     * matching adapter.
     */
    private fun setupTabs(tabLayout: TabLayout) {
        tabLayout.visibility = if (searchParameters.searchType != SearchType.ONLINE) View.VISIBLE else View.GONE
        tabLayout.addTab(tabLayout.newTab().setText(R.string.events), selectedTab == 0)
        tabLayout.addTab(tabLayout.newTab().setText(R.string.destination_search_organizers_header), selectedTab == 1)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val binding = binding ?: return
                val selectedTab = binding.tabLayout.selectedTabPosition
                when (selectedTab) {
                    0 -> {
                        logAnalyticsEvent(action = AnalyticsAction.EVENTS_TAB_CLICKED)
                        searchViewModel.searchEvents(searchParameters)
                    }
                    1 -> {
                        logAnalyticsEvent(action = AnalyticsAction.ORGANIZERS_TAB_CLICKED)
                        searchViewModel.searchOrganizers(searchParameters)
                    }
                }
                this@SimpleSearchResultsFragment.selectedTab = selectedTab
                binding.recyclerview.adapter = searchResultsAdapter
                renderResults()
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Always returns one header row, or an empty list without a context. The title is the count
     * formatted with the given plural when the last page's total is above 0, else an empty string.
     */
    private fun buildHeaders(adapter: PaginatedAdapter<*>, @PluralsRes plurals: Int): List<BaseRow> {
        val context = context ?: return listOf()
        val title = adapter.lastPageLoaded?.takeIf { it.total > 0 }?.let {
            NumberUtils.formatSloppyNumber(
                res = context,
                quantityId = plurals,
                count = it.total
            ) ?: ""
        } ?: ""
        return listOf(
            SectionHeaderRow(
                title = title,
                isHighPriority = false
            )
        )
    }

    /** ShowNavigation **/

    override val nameFragment = RootFragmentName.SEARCH_RESULTS

    /**
     * "online" makes the search online with no location; any other non-null slug starts an
     * asynchronous lookup whose result arrives in onLocationFromSlugChange; a null slug does
     * nothing.
     */
    private fun loadLocationFromSlug() {
        when {
            locationSlug != null && locationSlug != "online" -> locationViewModel.getPlaceFromLocationSlug(locationSlug!!)
            locationSlug == "online" -> saveLocation(null, SearchType.ONLINE)
        }
    }

    /**
     * Writes location and type into searchParameters, saves a non-null location to the local
     * search location table and hands the updated parameters to the activity.
     */
    private fun saveLocation(
        location: CallevikLocation?,
        searchType: SearchType
    ) {
        searchParameters = searchParameters.copy(
            location = location,
            searchType = searchType
        )
        location?.let {
            AttendeeRoom.getInstance()
                .callevikLocationDao
                .addSearchLocation(it)
        }
        activity?.setAppLocation(searchParameters)
    }

    /**
     * Only a CURRENT search reacts. Success stores the fix in searchViewModel and searches even
     * without it; a null fix, or a null fetchLocality result, starts a new location request.
     */
    private fun onCurrentLocationChange(state: State<Pair<Location, CallevikLocation>>) {
        when {
            searchParameters.searchType != SearchType.CURRENT -> return
            state is State.NotStarted -> locationViewModel.requestCurrentLocation(hasPermission = hasLocationPermission)
            state is State.Running -> binding?.stateLayout?.showLoadingState()
            state is State.Success -> {
                binding?.stateLayout?.showContentState()
                state.value.first?.let { location ->
                    searchViewModel.currentLocation = location
                    when (locationViewModel.fetchLocality(location)) {
                        null -> locationViewModel.requestCurrentLocation(hasPermission = hasLocationPermission)
                        else -> {}
                    }
                } ?: locationViewModel.requestCurrentLocation(hasPermission = hasLocationPermission)
                newSearch()
            }
            state is State.Error -> showToastForGpsError()
        }
    }

    /**
     * screenBuilder writes companion fields that every instance reads in onCreate and
     * onViewCreated. They keep their values until the next call, so a later non-deep-link call is
     * what sets fromDeepLink back to false.
     */
    companion object {
        fun screenBuilder(searchParameters: SearchParameters, locationSlug: String? = null, fromDeepLink: Boolean = false): ScreenBuilder {
            this@Companion.locationSlug = locationSlug
            searchParametersFromDeepLink = if (fromDeepLink) searchParameters else null
            this@Companion.fromDeepLink = fromDeepLink
            return ScreenBuilder(SimpleSearchResultsFragment::class.java)
                .setAnalyticsCategory(AnalyticsCategory.SEARCH_RESULT)
                .putExtra("mSearchParameters", searchParameters.clonewithGson() as SearchParameters)
        }

        var locationSlug: String? = null
        var searchParametersFromDeepLink: SearchParameters? = null
        var fromDeepLink = false
    }

}
