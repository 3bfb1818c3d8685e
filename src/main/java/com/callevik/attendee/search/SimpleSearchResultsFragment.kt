/*
 * Shows a search screen that turns the text field, tabs, facet chips and location picker into
 * SearchParameters and displays paged event or organizer results. User actions such as submitting
 * text, tapping a suggestion, adding or removing a chip, or returning from the filter screen
 * update searchParameters and call newSearch. newSearch resets facet state, asks SearchViewModel
 * for the current tab's search and re-renders the screen. LiveData from SearchViewModel and
 * LocationViewModel, observed in onViewCreated, feed the paginated adapters, the facet lists and
 * the location label. The view switches between a results mode and an autocomplete mode, tracked
 * by isAutocompleteExpanded, and deep-link entry goes through the companion's screenBuilder, whose
 * static fields later instances read.
 */
package com.callevik.attendee.search

import android.location.Location
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearSmoothScroller
import com.callevik.attendee.R
import com.callevik.attendee.application.setAppLocation
import com.callevik.attendee.common.RootFragmentName
import com.callevik.attendee.common.ShowNavigation
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.common.adapters.PaginatedAdapter
import com.callevik.attendee.common.components.CustomCollapsingToolbarLayout
import com.callevik.attendee.common.extensions.addEventLoadingRows
import com.callevik.attendee.common.extensions.hideKeyboardWhenScrolling
import com.callevik.attendee.common.extensions.isEventId
import com.callevik.attendee.common.extensions.alsoIf
import com.callevik.attendee.common.holders.SectionHeaderRow
import com.callevik.attendee.common.utilities.AffiliateCode
import com.callevik.attendee.common.utilities.DestinationFormatUtils
import com.callevik.attendee.common.utilities.DestinationUtils
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.databinding.SearchResultsFragmentBinding
import com.callevik.attendee.event.EventDetailsFragmentFactory
import com.callevik.attendee.event.holders.SmallEventRow
import com.callevik.attendee.location.InnerLocationPickerFragment
import com.callevik.attendee.models.getLocationDimension
import com.callevik.attendee.models.getLocationString
import com.callevik.attendee.organizer.holders.SmallProfileRow
import com.callevik.attendee.search.holders.SuggestionsAdapter
import com.callevik.attendee.search.utils.SearchSuggestion
import com.callevik.attendee.search.viewModels.SearchViewModel
import com.callevik.attendee.searchFilters.SearchFilterFragment
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.InstanceState
import com.callevik.common.utilities.KeyboardUtils
import com.callevik.common.utilities.NumberUtils
import com.callevik.common.utilities.ResUtils
import com.callevik.common.utilities.getSerializedName
import com.callevik.common.utilities.runOnUI
import com.callevik.components.kotlin.addAfterTextChangedListener
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.destination.DestinationFacet
import com.callevik.models.destination.DestinationProfile
import com.callevik.models.destination.DestinationTag
import com.callevik.models.search.CategoryFilter
import com.callevik.models.search.EventTypeFilter
import com.callevik.models.search.CallevikLocation
import com.callevik.models.search.SearchDate
import com.callevik.models.search.SearchParameters
import com.callevik.models.search.SearchType
import com.callevik.network.attendee.SearchResults
import com.callevik.network.utilities.retrofit.RetrofitTools
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.extensions.lifecycleIsAlive
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.livedata.State
import com.callevik.shared.location.models.LocationViewModel
import com.callevik.shared.ui.setMenuIconOpacity
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen
import com.callevik.shared.utilities.RequestCode
import com.callevik.shared.utilities.ScreenBuilder
import com.google.android.material.tabs.TabLayout

/**
 * Search Results Page.
 */
class SimpleSearchResultsFragment : CommonFragment<SearchResultsFragmentBinding>(),
    ShowNavigation {

    /**
     * Built lazily on first use. A tapped keyword goes to onSuggestionTapped, and the two
     * remaining callbacks do nothing here.
     */
    val suggestionsAdapter by lazy {
        SuggestionsAdapter(
            gaCategory,
            ::onSuggestionTapped,
            {},
            {}
        )
    }
    /**
     * Both results adapters are kept for the fragment's life, and searchResultsAdapter picks one
     * of them by selectedTab.
     */
    private val eventsAdapter by lazy { createEventsAdapter() }
    private val profileAdapter by lazy { createProfilesAdapter() }
    /**
     * Scoped to the hosting activity, unlike searchViewModel on the next line, which is scoped to
     * this fragment.
     */
    val locationViewModel: LocationViewModel by activityViewModels()
    val searchViewModel: SearchViewModel by viewModels()
    /**
     * Uses the same key, mSearchParameters, that screenBuilder puts as an extra. Every search
     * request is built from this value.
     */
    @InstanceState(required = true, value = "mSearchParameters")
    internal var searchParameters = SearchParameters()
    /**
     * These three come from the latest SearchResults through extractSearchData. newSearch resets
     * them to null, so chips from earlier results are not offered while a new search runs.
     */
    internal var tagFacets: List<DestinationFacet>? = null
    internal var dateFacets: List<DestinationFacet>? = null
    internal var searchId: String? = null

    /**
     * 0 means the events tab and 1 the organizers tab. Any value at or below 0 selects the events
     * adapter, and newSearch logs an error for any value other than 0 or 1.
     */
    @InstanceState
    internal var selectedTab: Int = 0

    // SearchResults
    val searchResultsAdapter: PaginatedAdapter<*> get() = if (selectedTab <= 0) eventsAdapter else profileAdapter
    /**
     * True while the currently shown adapter is loading. Autocomplete requests, facet rendering
     * and the clear button all check it.
     */
    val isExecutingSearch: Boolean get() = searchResultsAdapter.isLoading

    /**
     * Example: a LOCATION search with a null location and a location request still Running gives
     * true. Any ONLINE search gives false.
     */
    val noLocationSelected: Boolean
        get() =
            searchParameters.searchType != SearchType.ONLINE &&
                    searchParameters.location == null &&
                    (locationViewModel.locationRequestState.value !is State.Success)

    /**
     * Lets the focus listener ignore the first focus gain, so the field's initial focus does not
     * fetch suggestions. The listener clears it on that first gain.
     */
    internal var isAutofocused = true

    /**
     * Back and up check this flag to return from suggestions to results instead of leaving the
     * screen.
     */
    internal var isAutocompleteExpanded = false

    /**
     * Set just before text is written from code. The next text-change callback then skips its
     * autocomplete fetch and resets the flag.
     */
    internal var isAutofill = false
    internal var maxRow = 0

    // Layout stuff
    internal var titleColor = 0
    /**
     * Read from resources on first access, which requires an attached fragment. Sets how many
     * placeholder rows a fresh load shows.
     */
    internal val maxRowsPerSection by lazy { resources.getInteger(R.integer.max_rows_per_section) }
    internal val columns by lazy { resources.getInteger(R.integer.discovery_column_count) }

    override fun getNameFragment() = RootFragmentName.SEARCH_RESULTS

    /**
     * After recreation searchParameters comes from saved state, so deep-link parameters and slug
     * resolution apply only on first creation. Otherwise, when no usable location exists, the
     * location picker opens after 100 ms, but only if the fragment still has an activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (fromDeepLink) {
            if (savedInstanceState == null) {
                searchParametersFromDeepLink?.let { searchParameters = it }
                loadLocationFromSlug()
            }
        } else if (noLocationSelected) {
            // No location selected yet, so ask for one
            runOnUI(100L) {
                activity?.let {
                    InnerLocationPickerFragment.LocationPickerFragment.screenBuilder(gaCategory, searchParameters)
                        .openForResult(it, null)
                }
            }
        }
    }

    /**
     * Views are wired in order: toolbar, then tabs and search widget (which read selectedTab and
     * searchParameters), then the adapters.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?)
            : SearchResultsFragmentBinding = SearchResultsFragmentBinding.inflate(inflater, container, false).apply {
        // On each scrim change the title is drawn in titleColor. The facets row gets the toolbar
        // background only when hasChanged is true, and resource 0 removes it otherwise.
        collapsingToolbarLayout.setScrimWatcher { hasChanged, shown, verticalOffset ->
            CustomCollapsingToolbarLayout.collapsingToolbarTitleHelper(toolbar, titleColor)
                .setScrimShown(hasChanged, shown, verticalOffset)
            facetsWrapper.setBackgroundResource(if (hasChanged) R.drawable.toolbar_background else 0)
        }

        setToolbar(toolbar)

        setupTabs(tabLayout)
        setupSearchWidget(this)

        // Do search results
        suggestionsRecyclerView.adapter = suggestionsAdapter
        // Attached according to the current selectedTab, so a restored tab 1 shows the organizers
        // adapter from the start.
        recyclerview.adapter = searchResultsAdapter
        // Hide the keyboard on scroll.
        suggestionsRecyclerView.hideKeyboardWhenScrolling(context)
        recyclerview.hideKeyboardWhenScrolling(context)
        // Opens the picker with fade transitions. A SearchParameters result coming back is handled
        // by onCommonResultSuccess.
        location.setOnClickListener {
            // Open the location picker
            InnerLocationPickerFragment.LocationPickerFragment.screenBuilder(gaCategory, searchParameters)
                .setTransitions(R.anim.fade_in, R.anim.fade_out)
                .openForResult(activity, null)
        }

    }

    /**
     * isAutofill is set before setText so the text listener does not request suggestions for the
     * chosen keyword. The app bar is then expanded and the search runs with the new text.
     */
    private fun onSuggestionTapped(keyword: String) {
        val binding = binding ?: return
        isAutofill = true
        binding.search.setText(keyword)
        binding.appBarLayout.setExpanded(true)
        submitSearch()
    }

    override fun setToolbar(toolbar: Toolbar?) {
        super.setToolbar(toolbar)
        // Tapping the toolbar scrolls back to the top and focuses the search field
        toolbar?.setOnClickListener {
            val binding = binding ?: return@setOnClickListener
            binding.appBarLayout.setExpanded(true, true)
            // Scrolls to position 0 through the layout manager, so the list animates back to its
            // top instead of jumping.
            val smoothScroller = LinearSmoothScroller(requireContext())

            smoothScroller.targetPosition = 0
            binding.recyclerview.layoutManager?.startSmoothScroll(smoothScroller)
            KeyboardUtils.showKeyboardSoon(binding.search)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.search_results_menu, menu)
        // Opacity is applied after inflation, so it also covers the filter item just added.
        binding?.toolbar?.apply { setMenuIconOpacity() }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop with the view and are registered
     * again if the view is recreated. Online deep links search at once because no location has to
     * be resolved. Every other case only renders here and leaves the search to onResume or the
     * location flow.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Location Stuff
        locationViewModel.callevikLocation.observe(viewLifecycleOwner, ::onLocationFromSlugChange)

        // Do Search Stuff
        searchViewModel.suggestions.observe(viewLifecycleOwner, ::onAutocomplete)
        searchViewModel.events.observe(viewLifecycleOwner) { eventsAdapter.setPages(it) }
        searchViewModel.organizers.observe(viewLifecycleOwner) { profileAdapter.setPages(it) }
        // Facets are stored first so that renderFacetButtons sees the new tag and date lists.
        searchViewModel.searchResults.observe(viewLifecycleOwner) {
            extractSearchData(it)
            renderFacetButtons()
        }

        locationViewModel.locationRequestState.observe(viewLifecycleOwner, ::onCurrentLocationChange)
        locationViewModel.locality.observe(viewLifecycleOwner) { renderLocation(it) }

        if (fromDeepLink && (searchParameters.searchType == SearchType.ONLINE)) {
            submitSearch()
        } else {
            renderResults()
        }
    }

    /**
     * Success stores the resolved place as a LOCATION search and starts a new search. An error is
     * logged and shows a retry that resolves the slug again.
     */
    private fun onLocationFromSlugChange(state: ResourceState<CallevikLocation>) {
        if (state is ResourceState.Running) {
            binding?.stateLayout?.showLoadingState()
        } else if (state is ResourceState.Success) {
            saveLocation(state.value, SearchType.LOCATION)
            newSearch()
            binding?.stateLayout?.showContentState()
        } else if (state is ResourceState.Error) {
            ELog.e("LocationSlug Error", state.error)
            binding?.stateLayout?.showNetworkError(state.error) { loadLocationFromSlug() }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns false when detached. The filter screen gets the current parameters, and its
        // SearchParameters result arrives in onCommonResultSuccess.
        val activity = activity ?: return false
        return if (item.itemId == R.id.menu_item_filter) {
            logGAEvent(GAAction.SEARCH_FILTERS)
            SearchFilterFragment.screenBuilder(GACategory.SEARCH_FILTER, searchParameters)
                .openForResult(activity, null)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // If we are in autocomplete, go back to the results
        if (isAutocompleteExpanded) renderResults()
        else super.onBackPressed()
    }

    /**
     * Works like back: an open suggestions list is closed first.
     */
    override fun onUpPressed() {
        if (isAutocompleteExpanded) renderResults()
        else super.onUpPressed()
    }

    override fun onStart() {
        super.onStart()
        logGAScreen("SearchResults")
    }

    override fun onResume() {
        // When there is no binding, isEventId() != true is still true, so submitSearch is called
        // and returns at once.
        super.onResume()
        // Every return to this screen reruns the search from the current text, except for deep
        // links, whose search is started by the location flow instead, and for an event id, whose
        // listing was already opened.
        if (!fromDeepLink && binding?.search?.text?.toString()?.trim()?.isEventId() != true) submitSearch()
        else renderResults()
    }

    override fun onCommonResultSuccess(
        requestCode: RequestCode,
        result: Any?,
    ) {
        // A returned null query keeps the previous one. Example: after typing "jazz", a result
        // whose query is null still carries "jazz". submitSearch then replaces the query with the
        // trimmed field text in either case.
        if (result is SearchParameters) {
            searchParameters = result.copy(query = result.query ?: searchParameters.query)
            submitSearch()
        }
    }

    /**
     * Does nothing without a binding. If the trimmed text is an event id, that listing opens
     * instead of a search. Otherwise the text becomes the query and newSearch runs.
     */
    private fun submitSearch() {
        val binding = binding ?: return
        val queryString = binding.search.text.toString().trim()
        if (openListingIfNeeded(queryString)) return

        searchParameters = searchParameters.copy(query = queryString)
        newSearch()
    }

    private fun openListingIfNeeded(queryString: String) = queryString.isEventId().alsoIf {
        openListing(queryString)
    }

    internal fun openListing(eventId: String) {
        // Opened after a short delay
        runOnUI(100L) {
            // Replaces this screen with event details using the SEARCH_BY_ID affiliate code. The
            // step is skipped if the fragment has lost its activity by then.
            activity?.let { EventDetailsFragmentFactory.screenBuilder(eventId, AffiliateCode.SEARCH_BY_ID).replace(it) }
        }
    }

    /**
     * This is called when the user triggers a different search.
     * Examples:
     * - Fresh search from the search bar.
     * - Applying/Removing Date/Tag/Location facets.
     * - Setting Location/Current Location
     */

    internal fun newSearch() {
        val binding = binding ?: return

        // Clearing these means chips from the previous results are not offered until the new
        // results arrive.
        tagFacets = null
        dateFacets = null
        searchId = null
        maxRow = 0
        //Cannot change tabs in online mode
        if (searchParameters.searchType == SearchType.ONLINE) {
            // Selecting tab 0 here can fire the tab listener, which sets selectedTab to 0 before
            // the when below reads it.
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
        }
        // Only 0 and 1 start a request. Any other value is logged, no search starts, and the view
        // is still reset below.
        when (selectedTab) {
            0 -> {
                logGAEvent(GAAction.RUN_SEARCH, searchParameters.query, null, searchParameters.getLocationDimension())
                searchViewModel.searchEvents(searchParameters)
            }
            1 -> {
                logGAEvent(GAAction.RUN_ORGANIZER_SEARCH, searchParameters.query, null, searchParameters.getLocationDimension())
                searchViewModel.searchOrganizers(searchParameters)
            }
            else -> ELog.e("Invalid tab position $selectedTab", Throwable())
        }
        binding.facetsWrapper.scrollTo(0, 0)
        binding.search.clearFocus()
        // Re-attaching makes the recycler view show the adapter that matches selectedTab, which
        // may have changed just above. clear() then empties it before results are re-rendered.
        binding.recyclerview.adapter = searchResultsAdapter
        searchResultsAdapter.clear()
        renderResults()
        renderLocation(locationViewModel.locality.value)
    }

    /**
     * Shows the current facets in the top bar.
     * Also renders date/tags facets
     */

    internal fun renderFacetButtons() {
        // Chips are rebuilt from scratch on every call. While a search loads, only placeholder
        // chips are shown. Otherwise removable chips for applied parameters come first, then up to
        // six suggested date chips if no date is set, then up to six tag chips if no tag is set.
        val binding = binding ?: return
        // Facets are made visible on the events tab or in online mode. On the organizers tab their
        // visibility is left as it was.
        if (searchParameters.searchType == SearchType.ONLINE || binding.tabLayout.selectedTabPosition <= 0) {
            binding.facets.visibility = View.VISIBLE
        }
        binding.facets.removeAllViews()

        if (isExecutingSearch)
            return renderLoadingFacets()

        this.renderSearchParamsFacets()

        if (searchParameters.date == null
            && searchParameters.startDate == null
            && searchParameters.endDate == null
        )
            addPossibleDates()

        if (searchParameters.tag == null)
            addPossibleTags()
    }

    private fun renderSearchParamsFacets() {
        // Every applied parameter gets a removable chip. Tapping it logs the removal, clears only
        // that parameter and runs newSearch.
        val binding = binding ?: return
        val context = context ?: return
        // Match up the search parameters
        searchParameters.special?.let {
            DestinationUtils.addTagButton(binding.facets, getString(it.titleRes), true, true) {
                logGAEvent(GAAction.QUICK_TAG_REMOVE, searchParameters.special?.getSerializedName() ?: "Special")
                searchParameters = searchParameters.copy(special = null)
                newSearch()
            }
        }

        // One chip stands for both a preset date and a custom range, and removing it clears date,
        // startDate and endDate.
        if (searchParameters.date != null || searchParameters.startDate != null || searchParameters.endDate != null) {
            DestinationUtils.addTagButton(
                binding.facets,
                DestinationFormatUtils.searchDate(context, searchParameters) ?: "",
                true,
                true
            ) {
                logGAEvent(GAAction.QUICK_TAG_REMOVE, searchParameters.date?.key ?: "Custom")
                searchParameters = searchParameters.copy(date = null, startDate = null, endDate = null)
                newSearch()
            }
        }

        searchParameters.tag?.run {
            DestinationUtils.addTagButton(binding.facets, displayName, true, true) {
                logGAEvent(GAAction.QUICK_TAG_REMOVE, searchParameters.tag!!.tag)
                searchParameters = searchParameters.copy(tag = null)
                newSearch()
            }
        }

        // Discovery stuff
        searchParameters.categoryIds?.forEach { id ->
            @StringRes val titleRes: Int = (
                    CategoryFilter.values().firstOrNull { it.categoryId == id }?.titleRes
                        ?: EventTypeFilter.values().firstOrNull { it.formatId == id }?.titleRes
                    ) ?: return@forEach

            // The title is looked up first among CategoryFilter category ids, then among
            // EventTypeFilter format ids, and ids that match neither get no chip. Removing a chip
            // filters only that id out of categoryIds and keeps the others.
            DestinationUtils.addTagButton(binding.facets, context.resources.getString(titleRes), true, true) {
                logGAEvent(GAAction.QUICK_TAG_REMOVE, id)
                searchParameters = searchParameters.copy(categoryIds = searchParameters.categoryIds?.filter { it != id })
                newSearch()
            }
        }
    }

    /**
     *  Show the search results. Makes the recycler view visible, and the autocomplete gone
     */

    private fun renderResults() {
        // Switches to results mode: suggestions are hidden and cleared, and tabs are shown unless
        // the search is online. The empty state appears only when the last loaded page reports
        // total 0, and a null last page counts as content. Chips are rebuilt at the end.
        val binding = binding ?: return
        binding.recyclerview.visibility = View.VISIBLE
        binding.suggestionsRecyclerView.visibility = View.GONE
        suggestionsAdapter.clear()
        binding.tabLayout.visibility =
            if (searchParameters.searchType != SearchType.ONLINE) View.VISIBLE else View.GONE
        binding.location.visibility = View.VISIBLE
        binding.location.visibility = View.VISIBLE

        if (searchResultsAdapter.getLastPageLoaded()?.total == 0) {
            showEmptyState()
        } else {
            KeyboardUtils.hideKeyboard(context)
            binding.stateLayout.showContentState()
        }
        isAutocompleteExpanded = false
        renderFacetButtons()
    }

    /**
     * For CURRENT searches the observed locality name is used when known, and the text from
     * searchParameters otherwise. All other search types always use searchParameters.
     */
    private fun renderLocation(locality: String?) {
        val context = context ?: return
        val binding = binding ?: return
        binding.location.text = if (searchParameters.searchType == SearchType.CURRENT) {
            locality ?: searchParameters.getLocationString(context)
        } else {
            searchParameters.getLocationString(context)
        }
    }

    // Renders the autocomplete view.
    private fun renderAutocomplete() {
        // Reverse of renderResults. The location label is made INVISIBLE rather than GONE, so it
        // keeps its space.
        val binding = binding ?: return
        binding.stateLayout.showContentState()
        binding.facets.visibility = View.GONE
        binding.tabLayout.visibility = View.GONE
        binding.recyclerview.visibility = View.GONE
        binding.suggestionsRecyclerView.visibility = View.VISIBLE
        binding.location.visibility = View.INVISIBLE
        isAutocompleteExpanded = true
    }

    private fun onAutocomplete(
        status: ResourceState<Pair<String, List<SearchSuggestion>>>
    ) {
        // While suggestions load, the spinner appears only if none are shown yet, so existing
        // suggestions stay visible.
        when (status) {
            is ResourceState.Running -> if (suggestionsAdapter.isEmpty) binding?.stateLayout?.showLoadingState() else binding?.stateLayout?.showContentState()
            is ResourceState.Success -> onAutocompleteSuccess(status.value.first, status.value.second)
            is ResourceState.Error -> showNetworkError(status.error)
        }
    }

    private fun onAutocompleteSuccess(
        query: String,
        suggestions: List<SearchSuggestion>
    ) {
        // Suggestions are shown only when they answer the text currently in the field. Example: a
        // late reply for "ja" after "jazz" was typed is dropped. An empty list also leaves the
        // view unchanged.
        val text = binding?.search?.text?.toString()?.trim()

        if (query == text && suggestions.isNotEmpty()) {
            suggestionsAdapter.setSuggestions(query, suggestions)
            renderAutocomplete()
        }
    }

    /**
     * Add possible date facets from the dateFacets
     */

    private fun addPossibleDates() {
        // Offers at most six date chips, taken from facets with documents and skipping the key
        // current_future. Tapping one uses Gson to build the date from the facet's JSON object
        // when that object has a "from" field, clears the date otherwise, then searches.
        val binding = binding ?: return
        val dateFacets = dateFacets ?: return

        dateFacets
            .filter { it.docCount > 0 && !(it.key == "current_future") }
            .take(6)
            .forEach { facet ->
                DestinationUtils.addTagButton(binding.facets, facet.displayName, false, false) {
                    logGAEvent(GAAction.QUICK_TAG_APPLY, facet.key)
                    searchParameters = searchParameters.copy(
                        date = if (facet.inflatedObject?.has("from") == true) {
                            RetrofitTools.gson()
                                .fromJson<SearchDate>(facet.inflatedObject, SearchDate::class.java)
                        } else null
                    )
                    newSearch()
                }
            }
    }

    /**
     * Add possible tags facets from the tagFacets
     */

    private fun addPossibleTags() {
        // Offers at most six tag chips, taken from facets with documents. Tapping one uses Gson to
        // build the tag from the facet's JSON object when that object has a "tag" field, clears
        // the tag otherwise, then searches.
        val binding = binding ?: return
        val tagFacets = tagFacets ?: return

        tagFacets
            .filter { it.docCount > 0 }
            .take(6)
            .forEach { facet ->
                DestinationUtils.addTagButton(binding.facets, facet.displayName, false, false) {
                    logGAEvent(GAAction.QUICK_TAG_APPLY, facet.key)
                    searchParameters = searchParameters.copy(
                        tag = if (facet.inflatedObject?.has("tag") == true) {
                            RetrofitTools.gson()
                                .fromJson<DestinationTag>(
                                    facet.inflatedObject,
                                    DestinationTag::class.java
                                )
                        } else null
                    )
                    newSearch()
                }
            }
    }

    /**
     * Ignored unless the search uses the current location. NotStarted triggers a location request.
     * On success the GPS fix goes to the search view model and a locality is fetched, and the
     * location is requested again when fetchLocality returns null or there is no fix. newSearch
     * then always runs. Errors only show a toast.
     */
    private fun onCurrentLocationChange(state: State<Pair<Location?, CallevikLocation?>>) {
        if (searchParameters.searchType != SearchType.CURRENT) {
            return
        }
        when (state) {
            is State.NotStarted -> locationViewModel.requestCurrentLocation(hasLocationPermission)
            is State.Running -> binding?.stateLayout?.showLoadingState()
            is State.Success -> {
                binding?.stateLayout?.showContentState()
                // If the Location change comes from us asking for the current GPS Location:
                state.value.first?.let {
                    searchViewModel.setCurrentLocation(it)
                    if (locationViewModel.fetchLocality(it) == null) {
                        locationViewModel.requestCurrentLocation(hasLocationPermission)
                    }
                } ?: locationViewModel.requestCurrentLocation(hasLocationPermission)
                newSearch()
            }
            is State.Error -> {
                showToastForGpsError()
            }
        }
    }

    /**
     * These static fields carry data from screenBuilder to instances created afterwards. onCreate,
     * onViewCreated, onResume and loadLocationFromSlug read them, and they keep their values until
     * the next screenBuilder call.
     */
    companion object {

        var fromDeepLink: Boolean = false
        var searchParametersFromDeepLink: SearchParameters? = null
        var locationSlug: String? = null

        fun screenBuilder(
            searchParameters: SearchParameters,
            locationSlug: String? = null,
            fromDeepLink: Boolean = false
        ): ScreenBuilder {
            // searchParametersFromDeepLink is kept only for deep links. The parameters always also
            // go into the extras under mSearchParameters.
            this.locationSlug = locationSlug
            this.searchParametersFromDeepLink = if (fromDeepLink) searchParameters else null
            this.fromDeepLink = fromDeepLink
            return ScreenBuilder(SimpleSearchResultsFragment::class.java)
                .setGaCategory(GACategory.SEARCH_RESULT)
                .putExtra("mSearchParameters", searchParameters.clonewithGson() as SearchParameters)

        }
    }

    /**
     * Each event becomes one SmallEventRow keyed by destinationId. A fresh load shows placeholder
     * rows and chips, and an empty result shows the empty state and the chips. Inserted pages get
     * a count header, and chips are re-rendered after each successful insertion.
     */
    fun createEventsAdapter(): PaginatedAdapter<DestinationEvent> = PaginatedAdapter(
            loadNextPage = { searchViewModel.loadNextEventsPage() },
            createRows = { event: DestinationEvent, position: Int ->
                listOf(
                    SmallEventRow(
                        gaCategory,
                        event.destinationId,
                        "Search results",
                        false,
                        {},
                        AffiliateCode.SEARCH,
                        true,
                        true
                    )
                )
            },
            onError = ::showNetworkError,
            onFreshLoad = {
                it.addEventLoadingRows(maxRowsPerSection)
                renderLoadingFacets()
            },
            onEmpty = {
                showEmptyState()
                renderFacetButtons()
            },
            insertRows = { adapter ->

                adapter.addAll(buildHeaders(adapter, R.plurals.destination_events_count))

            },
            onSuccessInsertion = {
                renderFacetButtons()
            },
            columns = columns
    )

    /**
     * Works like the events adapter but uses SmallProfileRow, whose creation reads
     * viewLifecycleOwner, so rows can only be built while a view exists. No onSuccessInsertion is
     * given, so chips are not re-rendered after organizer pages are inserted.
     */
    fun createProfilesAdapter(): PaginatedAdapter<DestinationProfile> = PaginatedAdapter(
        loadNextPage = { searchViewModel.loadNextOrganizersPage() },
        createRows = { item: DestinationProfile, _: Int ->
            listOf(
                SmallProfileRow(
                    gaCategory,
                    item,
                    viewLifecycleOwner,
                )
            )
        },
        onError = ::showNetworkError,
        onFreshLoad = {
            it.addEventLoadingRows(maxRowsPerSection)
            renderLoadingFacets()
        },
        onEmpty = {
            showEmptyState()
            renderFacetButtons()
        },
        insertRows = { adapter ->
            adapter.addAll(
                buildHeaders(
                    adapter,
                    R.plurals.destination_profiles_count
                )
            )

        },
        columns = columns
    )

    /**
     * Hides the chips behind the error view. Retry shows them again and runs newSearch with the
     * same parameters.
     */
    fun showNetworkError(e: ConnectionException) {
        val binding = binding ?: return
        KeyboardUtils.hideKeyboard(context)
        binding.facets.visibility = View.GONE
        binding.stateLayout.showNetworkError(e) {
            binding.facets.visibility = View.VISIBLE
            newSearch()
        }
    }

    private fun showEmptyState() {
        val binding = binding ?: return

        // With no usable location, the message asks for a location instead of reporting that no
        // events were found.
        val text = if(noLocationSelected) {
            context?.resources?.getString(R.string.no_location_search_results)
        } else {
            context?.resources?.getString(R.string.search_result_container_no_events_found)
        }

        binding.stateLayout.showEmptyState(
            R.drawable.ic_magnifying_glass_48dp,
            text
        )
    }

    private fun extractSearchData(data: SearchResults) {
        searchId = data.searchId
        tagFacets = data.tagFacets
        dateFacets = data.dateFacets
    }

    /**
     * Searchbar stuff
     */

    private fun setupSearchWidget(binding: SearchResultsFragmentBinding) {
        // Listeners are attached before setText, so the initial query already passes through the
        // text listener added in setupForAutocomplete.
        setupForAutocomplete(binding)
        binding.search.addTextChangedListener(DestinationUtils.TitleShrinkWatcher(binding.search))
        // Any editor action submits the search, and returning true consumes the event.
        binding.search.setOnEditorActionListener { _, _, _ ->
            submitSearch()
            true
        }

        binding.search.setText(searchParameters.query)
    }

    private fun setupForAutocomplete(binding: SearchResultsFragmentBinding) {
        // On every edit the toolbar title mirrors the trimmed text, or shows the search header
        // when empty, underlined and made fully transparent. The query is copied into
        // searchParameters before the lifecycle and isAutofill checks, so text set from code also
        // updates the query.
        binding.search.addAfterTextChangedListener { s ->
            val searchTerm = s.trim()

            if (searchTerm.isEmpty()) {
                // Show search as title
                binding.toolbar.title = SpannableString(getString(R.string.destination_search_home_header))
                    .apply {
                        setSpan(
                            UnderlineSpan(),
                            0,
                            length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                // The hint color is used for the empty-field header, and the primary text color
                // for a real query.
                titleColor = binding.search.currentHintTextColor
            } else {
                binding.toolbar.title = SpannableString(searchTerm).apply {
                    setSpan(
                        UnderlineSpan(),
                        0,
                        length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                titleColor =
                    ResUtils.getColor(
                        binding.toolbar.context,
                        android.R.attr.textColorPrimary
                    )
            }

            // Hide title until scroll
            binding.toolbar.setTitleTextColor(
                ColorUtils.setAlphaComponent(
                    titleColor,
                    0
                )
            )
            searchParameters = searchParameters.copy(query = searchTerm.toString())
            if (!lifecycleIsAlive) return@addAfterTextChangedListener
            if (isAutofill) {
                isAutofill = false
                return@addAfterTextChangedListener
            }
            fetchAutocomplete(searchTerm.toString())
        }
        // Clearing the field while a search loads returns to results. Otherwise it asks for
        // suggestions for empty text.
        binding.search.setOnClearListener {
            searchParameters = searchParameters.copy(query = "")
            if (isExecutingSearch)
                renderResults()
            else
                fetchAutocomplete("")
        }
        // The first focus gain is ignored once. Later gains fetch suggestions only when none are
        // shown.
        binding.search.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && isAutofocused) {
                isAutofocused = false
                return@setOnFocusChangeListener
            }
            if (hasFocus && suggestionsAdapter.isEmpty)
                fetchAutocomplete(binding.search.text.toString())
        }
    }

    fun fetchAutocomplete(query: String) {
        // Skipped entirely while results load.
        if (isExecutingSearch) {
            return
        }
        // Sends the trimmed query with the current parameters and the activity-scoped location.
        searchViewModel.autocomplete(
            query.trim(),
            searchParameters,
            locationViewModel.location
        )

        // Autocomplete mode is entered right away, before any reply arrives.
        if (!isAutocompleteExpanded) {
            renderAutocomplete()
        }
    }

    /**
     * Adds three blank chips of increasing width, with no click action, as loading placeholders.
     * Existing chips are not removed here.
     */
    private fun renderLoadingFacets() {
        val binding = binding ?: return
        DestinationUtils.addTagButton(binding.facets, "            ", false, false, null)
        DestinationUtils.addTagButton(binding.facets, "                        ", false, false, null)
        DestinationUtils.addTagButton(binding.facets, "                                    ", false, false, null)
    }

    /**
     * Tabs are added with selected flags taken from selectedTab, so a restored tab comes back
     * selected. The listener is attached afterwards, so adding tabs starts no search. Selecting a
     * tab searches with unchanged parameters, then stores the position, swaps adapters and renders
     * results.
     */
    private fun setupTabs(tabLayout: TabLayout) {
        tabLayout.visibility =
            if (searchParameters.searchType != SearchType.ONLINE) View.VISIBLE else View.GONE
        tabLayout.addTab(tabLayout.newTab().setText(R.string.events), selectedTab == 0)
        tabLayout.addTab(
            tabLayout.newTab().setText(R.string.destination_search_organizers_header),
            selectedTab == 1
        )
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val binding = binding ?: return
                val position = binding.tabLayout.selectedTabPosition
                when (position) {
                    0 -> {
                        logGAEvent(GAAction.EVENTS_TAB_CLICKED)
                        searchViewModel.searchEvents(searchParameters)
                    }
                    1 -> {
                        logGAEvent(GAAction.ORGANIZERS_TAB_CLICKED)
                        searchViewModel.searchOrganizers(searchParameters)
                    }
                }
                selectedTab = position
                binding.recyclerview.adapter = searchResultsAdapter
                renderResults()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun buildHeaders(
        adapter: PaginatedAdapter<*>,
        @PluralsRes res: Int,
    ): List<BaseRow> {
        // Returns a single header row, or no rows when the fragment is detached. The text is the
        // plural count for the last page's total, and a missing page or a total of 0 gives empty
        // text.
        val context = context ?: return emptyList()
        val sOrganizersFound = adapter.getLastPageLoaded()?.takeIf { it.total > 0 }?.let { pageResult ->
            NumberUtils.formatSloppyNumber(
                context,
                res,
                pageResult.total
            )
        } ?: ""
        return listOf(SectionHeaderRow(showDivider = false, text = sOrganizersFound))
    }

    private fun loadLocationFromSlug() {
        // The slug "online" switches to an ONLINE search with no location. Any other non-null slug
        // is resolved asynchronously and reported through onLocationFromSlugChange. A null slug
        // does nothing.
        if (locationSlug != null && locationSlug != "online") {
            locationViewModel.getPlaceFromLocationSlug(locationSlug!!)
        } else if (locationSlug == "online") {
            saveLocation(null, SearchType.ONLINE)
        }
    }

    /**
     * Updates searchParameters, stores any non-null location in the local search-location table,
     * and passes the parameters to the activity. It starts no search itself: the slug path
     * searches in onLocationFromSlugChange, and the online path relies on onViewCreated.
     */
    private fun saveLocation(location: CallevikLocation?, searchType: SearchType) {
        searchParameters = searchParameters.copy(
            location = location,
            searchType = searchType
        )

        searchParameters.location?.let {
            AttendeeRoom.getInstance().callevikLocationDao.addSearchLocation(it)
        }

        activity?.let { it.setAppLocation(searchParameters) }
    }
}
