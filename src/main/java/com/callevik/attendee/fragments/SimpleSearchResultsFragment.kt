/*
 * Shows search results as a paginated list with an events tab and an organizers tab, a search box,
 * a location button and a strip of quick filter buttons. All search state lives in
 * searchParameters. Typing, the location and filter screens and the facet buttons replace it with
 * modified copies, and submitting or tapping a facet button calls newSearch. newSearch clears the
 * facet fields, reloads the current tab's adapter and calls render. The events adapter's
 * first-page fetch fills searchId, tagFacets and dateFacets, which renderFacetButtons turns into
 * quick buttons once the data-loaded callback calls render. The adapter getter, submitSearch and
 * newSearch fall back or return early while no binding exists, so they reach the views only after
 * createBinding has run.
 */
package com.callevik.attendee.fragments

import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.callevik.attendee.R
import com.callevik.attendee.adapters.ApiV3DataSource
import com.callevik.attendee.adapters.CommonPaginatedAdapter
import com.callevik.attendee.adapters.holders.common.SectionHeaderRow
import com.callevik.attendee.adapters.holders.event.SmallEventRow
import com.callevik.attendee.adapters.holders.loadings.LoadingEventRow
import com.callevik.attendee.adapters.holders.loadings.LoadingTitleRow
import com.callevik.attendee.adapters.holders.profile.SmallProfileRow
import com.callevik.attendee.components.CustomCollapsingToolbarLayout
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.databinding.SearchResultsFragmentBinding
import com.callevik.attendee.models.getLocationString
import com.callevik.attendee.utilities.AffiliateCode
import com.callevik.attendee.utilities.AttendeeComponent
import com.callevik.attendee.utilities.DestinationFormatUtils
import com.callevik.attendee.utilities.DestinationUtils
import com.callevik.attendee.utilities.FusedLocationProvider
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.InstanceState
import com.callevik.common.utilities.KeyboardUtils
import com.callevik.common.utilities.NumberUtils
import com.callevik.common.utilities.ResUtils
import com.callevik.common.utilities.getSerializedName
import com.callevik.components.kotlin.addAfterTextChangedListener
import com.callevik.models.common.Experiment
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.destination.DestinationFacet
import com.callevik.models.destination.DestinationProfile
import com.callevik.models.destination.DestinationTag
import com.callevik.models.network.getLongObjectId
import com.callevik.models.search.SearchDate
import com.callevik.models.search.SearchParameters
import com.callevik.models.search.SearchType
import com.callevik.network.utilities.retrofit.RetrofitTools
import com.callevik.shared.database.ClickEventDao
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.launch
import com.callevik.shared.ui.setMenuIconOpacity
import com.callevik.shared.utilities.Analytics.GAAction
import com.callevik.shared.utilities.Analytics.GACategory
import com.callevik.shared.utilities.RequestCode
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.Tweak
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Job

class SimpleSearchResultsFragment : CommonFragment<SearchResultsFragmentBinding>() {
    /**
     * Restored as required instance state under the same key that screenBuilder uses for its
     * extra, so the two strings must stay equal for the passed parameters to arrive here.
     */
    @InstanceState(required = true, value = "mSearchParameters")
    internal var searchParameters = SearchParameters()

    //Facets are the quick tag filter buttons
    internal var dateFacets: List<DestinationFacet>? = null

    /**
     * Quick tag buttons from the first page of the last events search. The field is null until
     * that page arrives and is reset by newSearch; while it is null, addPossibleTags adds nothing.
     */
    internal var tagFacets: List<DestinationFacet>? = null
    /**
     * Id returned with the first page of events results and passed to each recorded click on an
     * event row. newSearch clears it, so clicks made before the new first page arrives carry null.
     */
    internal var searchId: String? = null
    internal var maxRow: Int = 0

    /**
     * Position of the chosen tab: 0 for events and 1 for organizers. It is kept across state
     * restore and used in createBinding to preselect the matching tab.
     */
    @InstanceState
    internal var selectedTab = 0

    /**
     * Color handed to the scrim title helper: the hint color while the query is empty, and the
     * theme's primary text color otherwise.
     */
    internal var titleColor: Int = 0

    /**
     * Both adapters are created on first use and each keeps its own pages. Switching tabs only
     * swaps which one the list shows and re-renders.
     */
    private val eventsAdapter: CommonPaginatedAdapter<DestinationEvent> by lazy {
        newEventsAdapter()
    }
    private val profileAdapter: CommonPaginatedAdapter<DestinationProfile> by lazy {
        newProfilesAdapter()
    }

    /**
     * Profiles adapter for any selectedTab above 0, otherwise the events adapter. With no view
     * bound, it returns the events adapter whatever selectedTab holds.
     */
    val adapter: CommonPaginatedAdapter<*>
        get() {
            val binding = binding ?: return eventsAdapter
            binding.tabLayout.selectedTabPosition
            return if (selectedTab > 0) profileAdapter else eventsAdapter
        }

    /**
     * Number of placeholder event rows each adapter adds while a page loads.
     */
    internal val maxRowsPerSection: Int by lazy {
        resources.getInteger(R.integer.max_rows_per_section)
    }

    internal val columns: Int by lazy {
        resources.getInteger(R.integer.discovery_column_count)
    }

    /**
     * Wires every view listener once per view creation. The tabs are added with selectedTab to
     * restore the earlier choice. The tab listener is registered after the tabs are added, so that
     * initial selection does not run onTabSelected.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchResultsFragmentBinding {
        val binding = SearchResultsFragmentBinding.inflate(inflater, container, false)
        binding.collapsingToolbarLayout.setScrimWatcher(object : CustomCollapsingToolbarLayout.ScrimWatcher {
            override fun setScrimShown(shown: Boolean, animate: Boolean, duration: Long) {
                // Passes titleColor to the title helper with the scrim state, and gives the facet
                // strip the toolbar background only while the scrim shows.
                CustomCollapsingToolbarLayout.collapsingToolbarTitleHelper(binding.toolbar, titleColor).setScrimShown(shown, animate, duration)

                binding.facetsWrapper.setBackgroundResource(if (shown) R.drawable.toolbar_background else 0)
            }
        })

        setToolbar(binding.toolbar)

        binding.recyclerview.adapter = adapter
        binding.stateLayout.setBottomSpacerWeight(3f)

        // Opens the location picker for a result; the chosen parameters come back through
        // onCommonResultSuccess.
        binding.location.setOnClickListener {
            val category = gaCategory
            SearchLocationFragment
                    .screenBuilder(category, searchParameters)
                    .openForResult(activity, null)
        }

        // Mirrors the typed text into the underlined toolbar title, falling back to the home
        // header when the text is empty. It records the text as the query without starting a
        // search; searching is left to the editor action and the clear button.
        binding.search.addAfterTextChangedListener { s ->

            if (s.isEmpty()) {
                val spannable = SpannableString(
                        getString(R.string.destination_search_home_header))
                spannable.setSpan(UnderlineSpan(), 0, spannable.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE)

                binding.toolbar.title = spannable
                titleColor = binding.search.currentHintTextColor
            } else {
                val spannable = SpannableString(s)
                spannable.setSpan(UnderlineSpan(), 0, spannable.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                binding.toolbar.title = spannable
                titleColor = ResUtils.getColor(binding.toolbar.context, android.R.attr.textColorPrimary)
            }
            // Set with alpha 0, so the title is transparent here. The opaque titleColor is only
            // handed to the scrim helper.
            binding.toolbar.setTitleTextColor(ColorUtils.setAlphaComponent(titleColor, 0))

            searchParameters = searchParameters.copy(query = s.toString())
        }
        binding.search.addTextChangedListener(DestinationUtils.TitleShrinkWatcher(binding.search))

        // Clearing the box empties the query and searches right away, unlike typing.
        binding.search.setOnClearListener {
            this.searchParameters = this.searchParameters.copy(query = "")
            submitSearch()
        }

        // Setting the text fires the listener above, so the title and titleColor start out
        // matching the restored query.
        binding.search.setText(searchParameters.query)
        // Any editor action submits the search and is reported as handled.
        binding.search.setOnEditorActionListener { _, _, _ ->
            submitSearch()
            true
        }

        // Tapping the toolbar expands the app bar, scrolls back to the first row and brings up the
        // keyboard to edit the query.
        binding.toolbar.setOnClickListener {
            val binding = this.binding ?: return@setOnClickListener
            binding.run {
                appBarLayout.setExpanded(true, true)
                recyclerview.layoutManager?.smoothScrollToPosition(recyclerview, null, 0)
                KeyboardUtils.showKeyboardSoon(search)
            }
        }

        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
                // Hides the keyboard as soon as the user starts dragging the list.
                if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtils.hideKeyboard(activity)
                }
            }
        })

        // Tabs show only when the local-search tweak is on and the search type is not ONLINE.
        // render reapplies the same rule after the parameters change.
        binding.tabLayout.visibility = if (Tweak.LOCAL_SEARCH_TABS.enabled(context!!) && searchParameters.searchType != SearchType.ONLINE) View.VISIBLE else View.GONE
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.events),
                selectedTab == 0)
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.destination_search_organizers_header),
                selectedTab == 1)

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Stores the new position, attaches that tab's adapter and re-renders, which also
            // hides the facet strip on the organizers tab.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val binding = this@SimpleSearchResultsFragment.binding ?: return
                selectedTab = binding.tabLayout.selectedTabPosition

                binding.recyclerview.adapter = adapter
                render()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        return binding
    }

    /**
     * Adds the filter menu, then passes the toolbar to setMenuIconOpacity once a view exists.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.search_results_menu, menu)

        binding?.toolbar?.let {
            setMenuIconOpacity(it)
        }
    }

    /**
     * Without an activity nothing is handled. The filter item opens the filter screen with the
     * current parameters, and its result returns through onCommonResultSuccess.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val activity = activity ?: return false

        val handled: Boolean
        when (item.itemId) {
            R.id.menu_item_filter -> {
                logGAEvent(GAAction.SEARCH_FILTERS)
                SearchFilterFragment.screenBuilder(GACategory.SEARCH_FILTER,
                        searchParameters)
                        .openForResult(activity, null)
                handled = true
            }
            else -> handled = super.onOptionsItemSelected(item)
        }

        return handled
    }

    override fun onStart() {
        super.onStart()
        logGAScreen("SearchResults")
    }

    /**
     * The first resume on an adapter that has not executed a search runs one. Later resumes, such
     * as returning from a picker, only re-render the adapter's existing pages.
     */
    override fun onResume() {
        super.onResume()
        if (!adapter.searchExecuted) {
            submitSearch()
        } else {
            render()
        }
    }

    /**
     * Results from the location and filter screens replace searchParameters and start a new search
     * at once. The returned query wins unless it is null, in which case the current query is kept.
     * Results of other types are ignored.
     */
    override fun onCommonResultSuccess(requestCode: RequestCode, result: Any?) {
        if (result is SearchParameters) {
            val parameters = result as SearchParameters
            val query = parameters.query ?: searchParameters.query
            searchParameters = parameters.copy(query = query)

            newSearch()
        }
    }

    /**
     * Reads the query from the box and saves it as a keyword with the location when it is not
     * empty. It then opens an event page for the two id-like patterns, or asks for a location when
     * none is known. Otherwise it runs a new search.
     */
    private fun submitSearch() {
        val binding = binding ?: return

        val queryString = binding.search.text.toString()

        //Remember the searched keyword
        if (!TextUtils.isEmpty(queryString)) {
            AttendeeRoom.getInstance().searchKeywordDao
                    .saveKeywordToDb(queryString, searchParameters.location)
        }

        // A digits-only query that is a multiple of 1003, for example 2006, opens as an event id
        // instead of being searched. Digits too long for a Long throw NumberFormatException, which
        // is logged, and the query then falls through to the later checks.
        if (queryString.matches("^[0-9]+$".toRegex())) {
            try {
                if (queryString.toLong() % 1003 == 0L) {
                    // Navigation is posted 100 ms later and the activity is read only when it
                    // runs, so a fragment detached by then does nothing.
                    Handler().postDelayed({
                        val activity = activity ?: return@postDelayed
                        EventDetailsFragment
                                .screenBuilder(queryString,
                                        AffiliateCode.SEARCH_BY_ID)
                                .replace(activity)
                    }, 100)
                    return
                }
            } catch (ex: NumberFormatException) {
                ELog.e("can't parse integer id", ex)
            }

        }

        // An underscore, then e or i, then more lowercase letters, as in _eabc, opens event
        // details with the underscore removed, here eabc.
        if (queryString.matches("^_[ei][a-z]+$".toRegex())) {
            Handler().postDelayed({
                val activity = activity ?: return@postDelayed
                EventDetailsFragment
                        .screenBuilder(queryString.replace("_", ""),
                                AffiliateCode.SEARCH)
                        .replace(activity)
            }, 100)
            return
        }

        // A search that is not ONLINE needs a location. When the parameters have none and there is
        // no last known device location, the location picker replaces this screen instead of
        // searching.
        if (searchParameters.searchType != SearchType.ONLINE && //Location not needed for ONLINE searches.
                searchParameters.location == null && FusedLocationProvider.lastKnownLocation == null) {
            Handler().postDelayed({
                val activity = activity ?: return@postDelayed
                val category = gaCategory
                SearchLocationFragment
                        .screenBuilder(category, searchParameters)
                        .replace(activity)
            }, 100)
            return
        }

        // Copies the box text in as the query, so the search uses exactly what is shown.
        searchParameters = searchParameters.copy(query = queryString)
        newSearch()
    }

    /**
     * Runs inside the job returned by launch and does nothing without a view. Clearing the facets
     * first means the strip shows no old quick buttons until the first page of the new search
     * refills them.
     */
    internal fun newSearch(): Job = launch {
        val binding = binding ?: return@launch
        tagFacets = null
        dateFacets = null
        searchId = null
        maxRow = 0

        // ONLINE searches hide the tabs, so the events tab is selected to keep the list from
        // staying on the hidden organizers tab.
        if (searchParameters.searchType === SearchType.ONLINE) {
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
        }

        logGAEvent(GAAction.RUN_SEARCH,
                searchParameters.query, null)

        binding.facetsWrapper.scrollTo(0, 0)
        this@SimpleSearchResultsFragment.adapter.reload()

        render()
    }

    /**
     * Rebuilds the facet strip from scratch on each call. It shows blank placeholders while
     * loading, then removal buttons for each active special, date and tag filter, then quick
     * buttons for any date or tag facets whose filter is not yet set.
     */
    internal fun renderFacetButtons() {
        val context = context ?: return
        val binding = binding ?: return

        binding.apply {
            // Shown on the events tab, or when no tab is selected (position -1). On the organizers
            // tab the strip is hidden and its buttons are left untouched.
            facets.visibility = if (tabLayout.selectedTabPosition <= 0) View.VISIBLE else View.GONE

            if (facets.visibility != View.VISIBLE) return@renderFacetButtons

            facets.removeAllViews()

            if (adapter.isLoading) {
                // Three blank buttons of 12, 24 and 36 spaces serve as loading placeholders with
                // no click action.
                DestinationUtils.addTagButton(facets, "            ", false, false, null)
                DestinationUtils.addTagButton(facets, "                        ", false, false, null)
                DestinationUtils.addTagButton(facets, "                                    ", false, false, null)
                return@renderFacetButtons
            }

            // Each removal button clears its own filter and starts a new search. The logged label
            // falls back to Special when the value has no serialized name.
            if (searchParameters.special != null) {
                DestinationUtils.addTagButton(facets,
                        getString(searchParameters.special!!.titleRes),
                        true, true) {
                    logGAEvent(GAAction.QUICK_TAG_REMOVE,
                            searchParameters.special.getSerializedName() ?: "Special")
                    searchParameters = searchParameters.copy(special = null)
                    newSearch()
                }
            }

            // A custom range sets startDate without date, so either one shows the removal button;
            // removing it clears date, start date and end date.
            if (searchParameters.date != null || searchParameters.startDate != null) {
                DestinationUtils.addTagButton(facets,
                        DestinationFormatUtils.searchDate(context, searchParameters) ?: "", true, true) {
                    logGAEvent(GAAction.QUICK_TAG_REMOVE, searchParameters.date?.key
                            ?: "Custom")
                    searchParameters = searchParameters.copy(date = null, startDate = null, endDate = null)
                    newSearch()
                }
            }

            if (searchParameters.tag != null) {
                DestinationUtils.addTagButton(facets, searchParameters.tag!!.displayName, true, true) {
                    logGAEvent(GAAction.QUICK_TAG_REMOVE, searchParameters.tag!!.tag)
                    searchParameters = searchParameters.copy(tag = null)
                    newSearch()
                }
            }

            if (searchParameters.date == null &&  //Only show quick filters if the specific filter is not set.
                    searchParameters.startDate == null &&
                    searchParameters.endDate == null) {

                addPossibleDates()
            }

            if (searchParameters.tag == null) {
                addPossibleTags()
            }
        }
    }

    /**
     * Reapplies tab visibility and the location label, then picks the state. An empty state shows
     * only when a page has loaded with an object count of 0; with no page yet, or with results,
     * the content state shows.
     */
    private fun render() {
        val context = context ?: return
        binding?.apply {

            tabLayout.visibility = if (Tweak.LOCAL_SEARCH_TABS.enabled(context) && searchParameters.searchType != SearchType.ONLINE) View.VISIBLE else View.GONE

            location.text = searchParameters.getLocationString(context)

            val disc = adapter.lastPageLoaded

            if (disc != null && disc.objectCount == 0) {
                stateLayout.showEmptyState(R.drawable.ic_magnifying_glass_48dp, getString(R.string.search_result_container_no_events_found))
            } else {
                stateLayout.showContentState()
            }

            renderFacetButtons()
        }
    }

    /**
     * Adds up to 6 quick date buttons from facets that have documents. Tapping one sets date from
     * the facet's JSON object when it has a from field, or clears date otherwise, then searches
     * again.
     */
    private fun addPossibleDates() {
        val binding = binding ?: return

        val dateFacets = dateFacets ?: return

        dateFacets.asSequence()
                .filter { f -> f.docCount > 0 && f.key != "current_future" } //Leave out the "current_future" facet.
                .take(6) //restrict to 6 quick buttons
                .forEach { facet ->
                    DestinationUtils.addTagButton(binding.facets, facet.displayName, false, false)
                    {
                        logGAEvent(GAAction.QUICK_TAG_APPLY, facet.key)
                        searchParameters = searchParameters.copy(
                                date = if (facet.inflatedObject != null && facet.inflatedObject?.has("from") == true)
                                    RetrofitTools.gson().fromJson(facet.inflatedObject, SearchDate::class.java)
                                else null)
                        newSearch()
                    }
                }
    }

    /**
     * Works like addPossibleDates but for tags: up to 6 facets with documents. A tap parses the
     * facet's JSON into a DestinationTag only when the object has a tag field, otherwise it clears
     * the tag.
     */
    private fun addPossibleTags() {
        val binding = binding ?: return

        val tagFacets = tagFacets ?: return

        tagFacets.asSequence()
                .filter { f -> f.docCount > 0 }
                .take(6) //restrict to 6 quick buttons
                .forEach { facet ->
                    DestinationUtils.addTagButton(binding.facets, facet.displayName, false, false)
                    {
                        logGAEvent(GAAction.QUICK_TAG_APPLY, facet.key)
                        searchParameters = searchParameters.copy(
                            tag = if (facet.inflatedObject != null && facet.inflatedObject?.has("tag") == true)
                                RetrofitTools.gson().fromJson(facet.inflatedObject, DestinationTag::class.java)
                            else null)
                        newSearch()
                    }
                }
    }

    /**
     * Rows are keyed by long object id, and the fetch runs the search call synchronously. A null
     * pagination marks the first page, the only one whose search id and facets are stored.
     */
    fun newEventsAdapter(): CommonPaginatedAdapter<DestinationEvent> =
            CommonPaginatedAdapter(ApiV3DataSource(this,
                    { it.getLongObjectId() }, { pagination ->
                val results = AttendeeComponent.getComponent().searchService.searchEvents(searchParameters, pagination).execute()
                if (pagination == null) {
                    //skip the facets if we're not on the first page
                    searchId = results.searchId
                    tagFacets = results.tagFacets
                    dateFacets = results.dateFacets
                }

                results.events!!.paginatedList()
            }),
                    { data ->
                        data.mapIndexed { index, event ->
                            SmallEventRow(gaCategory, event.publicObjectId, "Search results", {
                                // Records the click with the current searchId and the row's index
                                // within the list handed to this mapper.
                                val context = context ?: return@SmallEventRow
                                ClickEventDao.recordClick(context, searchId,
                                        Experiment.EXP_EB_68502_FACEBOOK_ANDROID, "search.event", "event",
                                        event.publicObjectId, -1, index)
                            }, AffiliateCode.SEARCH, true, true)
                        }
                    },
                    {
                        // The header row shows the formatted count from the last loaded page. Its
                        // title is empty when no page has loaded or the count is 0, and without a
                        // context there is no header at all.
                        val context = context
                        if (context == null)
                            emptyList()
                        else
                            listOf(
                                    SectionHeaderRow(titleText = it.lastPageLoaded?.takeIf { it.objectCount > 0 }?.let {
                                        NumberUtils.formatSloppyNumber(context, R.plurals.destination_events_count, it.objectCount)
                                    }
                                            ?: "")
                            )
                    },
                    { adapter ->
                        adapter.add(LoadingTitleRow(R.color.background))

                        // While loading, one title placeholder and maxRowsPerSection event
                        // placeholders fill the list. The facet strip is then redrawn, which shows
                        // its blank buttons if the adapter reports that it is loading.
                        repeat(maxRowsPerSection) { i -> adapter.add(LoadingEventRow(R.color.background, i)) }

                        renderFacetButtons()
                    },
                    onDataLoaded = { render() },
                    columns = columns)

    /**
     * The fetch gives null instead of a call when there is no context, the local-search tweak is
     * off or the search is ONLINE, the same rule that hides the tabs. Its loading rows reuse the
     * event placeholders.
     */
    fun newProfilesAdapter(): CommonPaginatedAdapter<DestinationProfile> =
            CommonPaginatedAdapter(ApiV3DataSource(this,
                    { it.getLongObjectId() }, { pagination ->
                val context = context
                if (context != null && Tweak.LOCAL_SEARCH_TABS.enabled(context) && searchParameters.searchType != SearchType.ONLINE) {
                    AttendeeComponent.getComponent().searchService.searchProfiles(searchParameters, pagination)
                } else null
            }),
                    { profiles -> profiles.map { p -> SmallProfileRow(gaCategory, p) } },
                    {
                        val context = context
                        if (context == null)
                            emptyList()
                        else
                            listOf(
                                    SectionHeaderRow(titleText = it.lastPageLoaded?.takeIf { it.objectCount > 0 }?.let {
                                        NumberUtils.formatSloppyNumber(context, R.plurals.destination_profiles_count, it.objectCount)
                                    }
                                            ?: "")
                            )
                    },
                    { adapter ->
                        adapter.add(LoadingTitleRow(R.color.background))

                        repeat(maxRowsPerSection) { i -> adapter.add(LoadingEventRow(R.color.background, i)) }

                        renderFacetButtons()
                    },
                    onDataLoaded = { render() },
                    columns = columns)

    companion object {
        // Puts a clonewithGson copy of the parameters under mSearchParameters, the key the
        // searchParameters field is restored from. It also tags the screen with the search result
        // category.
        @JvmStatic
        fun screenBuilder(searchParameters: SearchParameters): ScreenBuilder =
                ScreenBuilder(SimpleSearchResultsFragment::class.java)
                        .setGaCategory(GACategory.SEARCH_RESULT)
                        .putExtra("mSearchParameters", searchParameters.clonewithGson() as SearchParameters)
    }
}
