/*
 * Shows events matching a set of search parameters as a paginated, pull-to-refresh list. The
 * parameters arrive as a screen extra restored into searchParameters. The lazily built adapter
 * fetches pages of event ids with them and turns each id into a clickable row. After each load and
 * each resume, render updates the title and subtitle or shows the empty state.
 */
package com.callevik.attendee.legacy.search

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.databinding.SearchResultsEventsFragmentBinding
import com.callevik.attendee.legacy.analytics.affiliateCodeSearch
import com.callevik.attendee.legacy.common.adapters.ApiV3DataSource
import com.callevik.attendee.legacy.common.adapters.CommonPaginatedAdapter
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.common.extensions.addEventLoadingRows
import com.callevik.attendee.legacy.common.utilities.DestinationFormatUtils
import com.callevik.attendee.legacy.event.holders.SmallEventRow
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.common.utilities.NumberUtils
import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import com.callevik.legacy.models.common.Pagination
import com.callevik.legacy.models.network.getApiLongObjectId
import com.callevik.legacy.models.search.Date
import com.callevik.legacy.models.search.SearchDate
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logAnalyticsScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(ToolbarFragment::class)
class SearchResultsEventsFragment : Hilt_SearchResultsEventsFragment<SearchResultsEventsFragmentBinding>() {

    companion object {
        /**
         * Serves as both the extra key written by screenBuilder and the state key read into
         * searchParameters, so both uses must match.
         */
        private const val PARAMETERS = "mSearchParameters"

        @JvmStatic
        fun screenBuilder(
            category: AnalyticsCategory,
            searchParameters: SearchParameters
        ): ScreenBuilder {
            return ScreenBuilder(SearchResultsEventsFragment::class.java)
                .setAnalyticsCategory(category)
                .putExtra(PARAMETERS, searchParameters)
        }

        @JvmStatic
        fun screenBuilder(
            context: Context,
            analyticsCategory: AnalyticsCategory,
            uriParams: Bundle?
        ): ScreenBuilder {
            // Throws IllegalArgumentException for a null or empty bundle, even though only dates
            // is read.
            require(uriParams != null && !uriParams.isEmpty) { "You should pass a non empty uri params" }

            var searchParameters = SearchParameters()

            // With dates, the parameters start from the locally saved settings with only the date
            // replaced; without it, they are a fresh SearchParameters. Other keys are ignored, and
            // a non-String dates value makes the cast throw.
            if (uriParams.containsKey("dates")) {
                val datesFilterConfigParam: String = uriParams["dates"] as String

                searchParameters = SearchParameters.fromLocalSettings(context).copy(
                    date = SearchDate(
                        datesFilterConfigParam,
                        Date.getTitle(context, datesFilterConfigParam),
                        null
                    )
                )
            }

            return screenBuilder(analyticsCategory, searchParameters)
        }
    }

    /**
     * Must be set before render or a fetch runs, because reading an unset lateinit property
     * throws.
     */
    @InstanceState(required = true, value = PARAMETERS)
    lateinit var searchParameters: SearchParameters

    @Inject
    lateinit var setAffiliateCode: SetAffiliateCode

    /**
     * First built in createBinding and kept on the fragment, so a recreated view reuses the same
     * adapter and reloads it.
     */
    val adapter by lazy { createAdapter() }

    override fun onStart() {
        super.onStart()
        logAnalyticsScreen("SearchEvents")
    }

    override fun onResume() {
        super.onResume()
        render()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SearchResultsEventsFragmentBinding {
        return SearchResultsEventsFragmentBinding.inflate(inflater, container, false).apply {
            setToolbar(header.binding.toolbar)

            recyclerview.adapter = adapter
            swipeRefreshLayout.setOnRefreshListener {
                adapter.reload()
            }

            adapter.reload()
        }
    }

    fun render() {
        // Does nothing when the fragment is detached or has no view, which can happen when
        // onLoaded fires late.
        val context = context ?: return
        val binding = binding ?: return

        val actionBarTitle = nullIfNullOrEmpty(searchParameters.query)
            ?: getString(R.string.destination_search_all_events)
        val parameterString = DestinationFormatUtils.getSearchTitle(
            context,
            searchParameters,
            false
        )

        binding.stateLayout.showContentState()
        setActionBarTitle(actionBarTitle)
        binding.header.setTitle(actionBarTitle)
        // Before any search, the subtitle is cleared. After a search with no pages, the empty
        // state replaces the content state shown above and the subtitle is left unchanged.
        // Otherwise the subtitle shows the summary and the count.
        if (!adapter.searchExecuted) {
            binding.header.setSubtitle(null)
        } else if (adapter.searchExecuted and adapter.isPagesEmpty) {
            showEmptyState()
        } else {
            // For example, a summary of This weekend with 42 items gives that summary, a newline,
            // then the plural count line; an empty summary gives the count line alone.
            binding.header.setSubtitle(
                "$parameterString${
                    if (TextUtils.isEmpty(
                            parameterString
                        )
                    ) "" else "\n"
                }${
                    resources.getQuantityString(
                        R.plurals.destination_events_count,
                        adapter.itemCount,
                        NumberUtils.sloppyNumber(context, adapter.itemCount)
                    )
                }"
            )
        }
    }

    fun showEmptyState() {
        binding?.stateLayout?.showEmptyState()
    }

    fun createAdapter(): CommonPaginatedAdapter<*> {
        // The fetch reads searchParameters each time it runs, so a reload uses the current values;
        // eventIds!! throws when the response has no ids.
        val dataSource = ApiV3DataSource(
            this,
            { it.getApiLongObjectId() },
            { pageSize: Pagination ->
                AttendeeComponent.getComponent().searchService
                    .searchEvents(searchParameters, pageSize).execute().eventIds!!
            })

        return CommonPaginatedAdapter(
            dataSource,
            { data: List<String> ->
                data.map {
                    // Each id becomes one row, and clicking it sets the search affiliate code.
                    SmallEventRow(
                        analyticsCategory = analyticsCategory,
                        analyticsSource = "Search results details",
                        id = it,
                        onClickAction = {
                            setAffiliateCode(affiliateCodeSearch)
                        }
                    )
                }
            },
            requestAdapter = { adapter ->
                adapter.addEventLoadingRows()
            },
            onError = { _, e ->
                binding?.stateLayout?.showNetworkError(e) {
                    // The retry restores the content state before reloading, so the error view
                    // does not cover the new load.
                    binding?.stateLayout?.showContentState()
                    adapter.reload()
                }
            },
            onLoaded = {
                binding?.swipeRefreshLayout?.isRefreshing = false
                render()
            }
        )
    }
}
