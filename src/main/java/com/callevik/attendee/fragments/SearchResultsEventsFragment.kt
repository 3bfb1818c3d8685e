/*
 * Shows a paginated list of events that match a SearchParameters object restored from the
 * fragment's arguments. createAdapter builds a data source that calls the search service for each
 * page, turns each returned id string into a Long id and a SmallEventRow, and shows a title
 * placeholder and four event placeholders while pages load. When pages finish loading, the adapter
 * calls render, which sets the action bar title from the query and picks a subtitle or the empty
 * state from the adapter's state. The companion builders put the parameters and an optional
 * initial page under the keys that the InstanceState fields read.
 */
package com.callevik.attendee.fragments

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.callevik.attendee.R
import com.callevik.attendee.adapters.ApiV3DataSource
import com.callevik.attendee.adapters.CommonAdapter
import com.callevik.attendee.adapters.CommonPaginatedAdapter
import com.callevik.attendee.adapters.holders.event.SmallEventRow
import com.callevik.attendee.adapters.holders.loadings.LoadingEventRow
import com.callevik.attendee.adapters.holders.loadings.LoadingTitleRow
import com.callevik.attendee.utilities.AffiliateCode
import com.callevik.attendee.utilities.AttendeeComponent
import com.callevik.attendee.utilities.DestinationFormatUtils
import com.callevik.common.utilities.InstanceState
import com.callevik.common.utilities.NumberUtils
import com.callevik.common.utilities.nullIfNullOrEmpty
import com.callevik.models.common.Pagination
import com.callevik.models.network.getApiLongObjectId
import com.callevik.models.search.SearchDate
import com.callevik.models.search.SearchParameters
import com.callevik.network.utilities.transport.PaginatedList
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.logGAScreen
import com.callevik.shared.utilities.ScreenBuilder

/**
 * Search results with the search-oriented search cards.
 */
class SearchResultsEventsFragment : AbstractListFragment<String>() {

    /**
     * Restored under PARAMETERS, the same key the companion screenBuilder writes; it is marked
     * required, so every caller must supply it.
     */
    @InstanceState(value = PARAMETERS, required = true)
    lateinit var searchParameters: SearchParameters

    /**
     * Optional preloaded page, written by screenBuilder under INITIAL_PAGINATED_LIST; it is null
     * when the caller passes none.
     */
    @InstanceState(INITIAL_PAGINATED_LIST)
    var initial: PaginatedList<String>? = null

    override fun onStart() {
        super.onStart()
        logGAScreen("SearchEvents")
    }

    override fun render() {
        super.render()

        // Returns early when the fragment is detached, because getString, resources and the title
        // helper below all need a context.
        val context = context ?: return

        // A null or empty query falls back to the all-events label, so a query of "" gives the
        // generic title.
        val parametersTitle = searchParameters.query.nullIfNullOrEmpty() ?: getString(R.string.destination_search_all_events)
        setActionBarTitle(parametersTitle)
        val filterTitle = DestinationFormatUtils.getSearchTitle(context, searchParameters, false).toString()

        // The cast assumes the CommonPaginatedAdapter built in createAdapter; any other adapter
        // type throws ClassCastException here.
        val adapter = adapter as CommonPaginatedAdapter<*>
        // Three states: no search yet clears the subtitle, a finished search with no pages shows
        // the empty state, anything else shows filter title and count.
        if (!adapter.searchExecuted) {
            setSubtitle(null)
        } else if (adapter.searchExecuted && adapter.isPagesEmpty) {
            showEmptyState()
        } else {
            val itemCount = adapter.itemCount
            // The raw count picks the plural form, while sloppyNumber formats the figure that is
            // shown.
            val countString = resources.getQuantityString(R.plurals.destination_events_count, itemCount, NumberUtils.sloppyNumber(context, itemCount))
            // The newline is added only when there is a filter title: a filter of "" gives just
            // countString, and a filter "X" gives "X", a newline, then countString.
            val subtitle = "$filterTitle${if (TextUtils.isEmpty(filterTitle)) "" else "\n"}$countString"
            setSubtitle(subtitle)
        }
    }

    override fun createAdapter(): CommonAdapter {
        // Maps each returned id string to a Long through getApiLongObjectId, which ApiV3DataSource
        // uses to identify items.
        val idProviderF: ((String) -> Long) = { d -> getApiLongObjectId(d) }
        // execute() runs the search call inside this lambda, and !! throws NullPointerException
        // when the response carries no eventIds.
        val dataProviderF = { pagination: Pagination -> AttendeeComponent.component.searchService.searchEvents(searchParameters, pagination).execute().eventIds!! }
        val source = ApiV3DataSource(this, idProviderF, dataProviderF)
        // Each page of ids becomes SmallEventRow items tagged with the SEARCH affiliate code;
        // loading adds one title placeholder and four event placeholders with indices 0 to 3;
        // onPagesLoaded re-runs render so the subtitle reflects the new count.
        return CommonPaginatedAdapter(source, { results: List<String> ->
            results.map { SmallEventRow(gaCategory, it, "Search results details", null, AffiliateCode.SEARCH, false) }
        }, onPagesLoading = { adapter ->
            adapter.add(LoadingTitleRow(R.color.background))
            repeat(4) { index ->
                adapter.add(LoadingEventRow(R.color.background, index))
            }
        }, onPagesLoaded = { render() })
    }

    override fun reload() {
        val adapter = adapter as CommonPaginatedAdapter<*>
        // Delegates to the paginated adapter, whose onPagesLoaded callback then re-renders the
        // title and subtitle.
        adapter.reload()
    }

    fun showEmptyState() {
        // Does nothing when the binding or its state layout is null.
        binding?.stateLayout?.showEmptyState()
    }

    companion object {
        /**
         * The key must match the one in the searchParameters field's InstanceState annotation.
         */
        private const val PARAMETERS = "mSearchParameters"

        @JvmStatic
        fun screenBuilder(context: Context, gaCategory: Analytics.GACategory, uriParams: Bundle?): ScreenBuilder {
            // Rejects a null or empty bundle with IllegalArgumentException; after require,
            // uriParams is smart-cast to non-null below.
            require(!(uriParams == null || uriParams.isEmpty)) { "You should pass a non empty uri params" }
            // Without a dates key the screen opens with default SearchParameters rather than the
            // locally saved settings.
            var parameters = SearchParameters()
            val keyDates = "dates"
            if (uriParams.containsKey(keyDates)) {
                // The cast throws if the dates value is not a String.
                val date = uriParams[keyDates] as String
                val title = com.callevik.models.search.Date.getTitle(context, date)
                val searchDate = SearchDate(date, title, null)
                // With dates present, the saved local settings are loaded and only their date is
                // replaced.
                parameters = SearchParameters.fromLocalSettings(context).copy(searchDate = searchDate)
            }
            return screenBuilder(gaCategory, parameters, null)
        }

        @JvmStatic
        fun screenBuilder(category: Analytics.GACategory, searchParameters: SearchParameters, initial: PaginatedList<String>?): ScreenBuilder {
            // Both extras use the keys that the InstanceState fields read, so changing a key here
            // means changing it there too.
            return ScreenBuilder(SearchResultsEventsFragment::class.java)
                .setGaCategory(category)
                .putExtra(INITIAL_PAGINATED_LIST, initial)
                .putExtra(PARAMETERS, searchParameters)
        }
    }
}
