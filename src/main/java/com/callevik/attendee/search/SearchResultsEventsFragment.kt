/*
 * Shows a paginated list of events matching a SearchParameters restored from instance state, with
 * a header title and an event count. createBinding attaches the lazily created adapter to the
 * RecyclerView and starts the first load. Each finished reload stops the refresh spinner and calls
 * render, which also runs on every resume. render shows no subtitle before any search has run, an
 * empty state when the result pages are empty, and a count subtitle otherwise. The companion
 * builders store the parameters under the PARAMETERS key, and one of them builds those parameters
 * from deep-link URI params.
 */
package com.callevik.attendee.search

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.ApiV3DataSource
import com.callevik.attendee.common.adapters.CommonPaginatedAdapter
import com.callevik.attendee.common.components.AttendeeComponent
import com.callevik.attendee.common.extensions.addEventLoadingRows
import com.callevik.attendee.common.utilities.AffiliateCode
import com.callevik.attendee.common.utilities.DestinationFormatUtils
import com.callevik.attendee.databinding.SearchResultsEventsFragmentBinding
import com.callevik.attendee.event.holders.SmallEventRow
import com.callevik.common.analytics.GACategory
import com.callevik.common.utilities.InstanceState
import com.callevik.common.utilities.NumberUtils
import com.callevik.common.utilities.nullIfNullOrEmpty
import com.callevik.models.network.getApiLongObjectId
import com.callevik.models.search.Date
import com.callevik.models.search.SearchDate
import com.callevik.models.search.SearchParameters
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logGAScreen

class SearchResultsEventsFragment : CommonFragment<SearchResultsEventsFragmentBinding>() {

    /**
     * The adapter's page loader reads this on every request, so it must be restored before the
     * first reload in createBinding.
     */
    @InstanceState(required = true, value = PARAMETERS)
    lateinit var searchParameters: SearchParameters

    /**
     * The adapter is created on first access, normally inside createBinding, and the same instance
     * is reused for every later reload.
     */
    val adapter by lazy { createAdapter() }

    override fun onStart() {
        super.onStart()
        logGAScreen("SearchEvents")
    }

    override fun onResume() {
        super.onResume()

        // Until the first reload finishes, searchExecuted is false and render clears the subtitle.
        render()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): SearchResultsEventsFragmentBinding {
        return SearchResultsEventsFragmentBinding.inflate(inflater, container, false).apply {
            setToolbar(this.header.binding.toolbar)
            recyclerview.adapter = adapter
            swipeRefreshLayout.setOnRefreshListener {
                adapter.reload()
            }
            // Starts loading as soon as the binding is built; reloadedListener then calls render
            // once results arrive.
            adapter.reload()
        }
    }

    fun render() {
        // render can run from reloadedListener after detach or view destruction, so these checks
        // guard against a missing context or binding.
        val context = context ?: return
        val binding = binding ?: return
        // A null or empty query falls back to the generic all-events title.
        val title = searchParameters.query.nullIfNullOrEmpty()
            ?: getString(R.string.destination_search_all_events)
        // Clears any earlier error or empty state first; the empty branch below may switch back.
        binding.stateLayout.showContentState()
        setActionBarTitle(title)
        binding.header.setTitle(title)

        val searchTitle = DestinationFormatUtils.getSearchTitle(context, searchParameters, false).toString()
        // For example, a non-empty search title with 3 items gives that title, a newline, then the
        // plural string for 3; an empty title drops the newline.
        when {
            !adapter.searchExecuted -> binding.header.setSubtitle(null)
            // Kotlin's `and` does not short-circuit, but searchExecuted is already known true
            // here, so only isPagesEmpty decides.
            adapter.searchExecuted and adapter.isPagesEmpty -> showEmptyState()
            else -> binding.header.setSubtitle(
                searchTitle +
                    (if (TextUtils.isEmpty(searchTitle)) "" else "\n") +
                    resources.getQuantityString(
                        R.plurals.destination_events_count,
                        adapter.itemCount,
                        NumberUtils.sloppyNumber(context, adapter.itemCount),
                    ),
            )
        }
    }

    fun createAdapter(): CommonPaginatedAdapter<*> {
        // The page loader runs searchEvents synchronously with execute(); the !! throws
        // NullPointerException if the response has no eventIds.
        val dataSource = ApiV3DataSource(
            this,
            { event -> event.getApiLongObjectId() },
            { pagination ->
                AttendeeComponent.getComponent().searchService.searchEvents(
                    searchParameters,
                    pagination,
                ).execute().eventIds!!
            },
        )

        return CommonPaginatedAdapter(
            dataSource,
            manipulator = { data ->
                data.map {
                    // Each loaded event becomes a SmallEventRow that carries this fragment's GA
                    // category and the search affiliate code.
                    SmallEventRow(
                        gaCategory,
                        it,
                        "Search results details",
                        affiliateCode = AffiliateCode.SEARCH,
                    )
                }
            },
            loadingRowAdder = { adapter -> adapter.addEventLoadingRows() },
            exceptionRenderer = { _, e ->
                binding?.stateLayout?.showNetworkError(e) {
                    // The retry action hides the network error and then reloads the adapter.
                    binding?.stateLayout?.showContentState()
                    adapter.reload()
                }
            },
            reloadedListener = {
                binding?.swipeRefreshLayout?.isRefreshing = false
                render()
            },
        )
    }

    fun showEmptyState() {
        binding?.stateLayout?.showEmptyState()
    }

    companion object {

        private const val PARAMETERS = "mSearchParameters"

        @JvmStatic
        fun screenBuilder(
            category: GACategory,
            searchParameters: SearchParameters,
        ): ScreenBuilder =
            ScreenBuilder(SearchResultsEventsFragment::class.java)
                .setGaCategory(category)
                .putExtra(PARAMETERS, searchParameters)

        /**
         * This deep-link builder throws IllegalArgumentException when the bundle is null or empty.
         */
        @JvmStatic
        fun screenBuilder(
            context: Context,
            gaCategory: GACategory,
            uriParams: Bundle?,
        ): ScreenBuilder {
            uriParams?.takeIf {
                !it.isEmpty
            } ?: throw IllegalArgumentException("You should pass a non empty uri params")

            var searchParameters = SearchParameters()

            // Without a "dates" entry, default SearchParameters are used. With one, the local
            // settings are loaded and only their date is replaced. The cast throws
            // ClassCastException if the value is not a String.
            if (uriParams.containsKey("dates")) {
                val dates = uriParams["dates"] as String
                val localSettings = SearchParameters.fromLocalSettings(context)
                val searchDate = SearchDate(
                    dates,
                    Date.getTitle(context, dates),
                    null,
                )
                searchParameters = localSettings.copy(date = searchDate)
            }

            // Hands the built parameters to the category-and-parameters overload, which stores
            // them under PARAMETERS.
            return screenBuilder(gaCategory, searchParameters)
        }
    }
}
