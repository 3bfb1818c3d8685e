/*
 * Builds the search autocomplete drop-down. setSuggestions stores a mutable copy of the
 * suggestions and the query. renderSuggestions then clears all rows and adds a keyword section
 * followed by an events section; each section gets a header only when it has rows. Removing a
 * keyword changes the stored list, deletes the keyword through the DAO if it has a database id,
 * notifies the caller and renders again. The RecyclerView is captured in onAttachedToRecyclerView
 * so each render can replay the layout animation.
 */
package com.callevik.attendee.legacy.search.holders

import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.callevik.attendee.R
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.common.adapters.CommonAdapter
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.database.SearchKeywordDao
import com.callevik.attendee.legacy.event.holders.SmallEventRow
import com.callevik.attendee.legacy.search.utils.SearchSuggestion
import com.callevik.attendee.legacy.search.utils.getEvents
import com.callevik.attendee.legacy.search.utils.getKeywords
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.shared.activities.SharedApplication
import java.lang.ref.WeakReference

/**
 * Adapter responsible for showing the suggestions drop down when searching
 */
class SuggestionsAdapter(
        val analyticsCategory: AnalyticsCategory,
        val onKeywordClicked: (keyword: String) -> Unit,
        val onKeywordRemoved: (keyword: String) -> Unit,
        val onEventClicked: (event: DestinationEvent) -> Unit,
        val searchKeywordDao: SearchKeywordDao = AttendeeRoom.instance.searchKeywordDao,
        // This option allows the RecyclerView to be explicitly non-animated. Defaults to animated
        val animateRecyclerView: Boolean = true
) : CommonAdapter() {

    /**
     * The latest query, used to hide a keyword that matches it exactly.
     */
    private var query: String? = null
    /**
     * Weak, so the adapter does not keep the view alive. It stays null until the adapter is
     * attached, and renders before that skip the animation.
     */
    private var recyclerReference: WeakReference<RecyclerView>? = null
    /**
     * Null until the first setSuggestions call, and a render before that leaves the adapter empty.
     * It is mutable because removeClick deletes entries from it in place.
     */
    private var suggestions: MutableList<SearchSuggestion>? = null

    /**
     * Pass in a new set of suggestions to reRender the UI
     * @param suggestions List of suggestions in case of a new search has been made
     */
    fun setSuggestions(query: String, suggestions: List<SearchSuggestion>) {
        this.suggestions = suggestions.toMutableList()
        this.query = query
        renderSuggestions()
    }

    private fun renderSuggestions() {
        // Clearing first keeps every render a full rebuild, so removed keywords and earlier
        // sections do not linger.
        clear()

        suggestions?.let { suggestions ->

            if (animateRecyclerView) {
                recyclerReference?.get()?.scheduleLayoutAnimation()
            }
            // Keywords are added before events, so their header always comes first.
            addAll(getKeywordRowsWithHeader(getKeywords(suggestions)))
            addAll(getEventsRow(getEvents(suggestions)))
        }
    }

    private fun getKeywordRows(suggestions: List<SearchSuggestion.Keyword>): List<BaseRow> {
        // The comparison is exact and case-sensitive. For example, the query "jazz" hides the
        // keyword "jazz" but keeps "Jazz".
        return suggestions
                .filter { query != it.keyword.keyword } // Don't show a keyword for what they've typed
                .map { keyword ->
                    SearchSuggestionRow(keyword.keyword,
                            onClick = { onKeywordClicked(keyword.keyword.keyword) },
                            removeClick = {
                                this.suggestions?.remove(keyword)
                                keyword.keyword.databaseId?.let {
                                    // A keyword without a database id is removed only from the
                                    // in-memory list. The DAO is never called for it.
                                    searchKeywordDao.deleteSearchKeyword(keyword.keyword)
                                }
                                onKeywordRemoved(keyword.keyword.keyword)
                                renderSuggestions()
                            }
                    )
                }
    }

    private fun getKeywordRowsWithHeader(suggestions: List<SearchSuggestion.Keyword>): List<BaseRow> {
        val rows = getKeywordRows(suggestions)
        // The header is checked after filtering. If the only keyword equals the query, neither the
        // keyword nor its header is shown.
        return if (rows.isNotEmpty()) {
            rows.toMutableList()
                    .apply {
                        add(0, AutocompleteHeaderRow(SharedApplication.context.getString(R.string.popular)))
                    }
                    .toList()
        } else {
            emptyList()
        }
    }

    private fun getEventsRow(events: List<SearchSuggestion.Event>): List<BaseRow> {
        // An empty event list adds nothing, not even the events header.
        if (events.isEmpty()) {
            return emptyList()
        }

        return mutableListOf<BaseRow>().apply {
            add(AutocompleteHeaderRow(SharedApplication.context.getString(R.string.events)))
            addAll(
                    events.map { event ->
                        SmallEventRow(
                                analyticsCategory = analyticsCategory,
                                destinationEventId = event.event.destinationId,
                                searchSource = "Autocomplete",
                                showImageLoadingPlaceholder = false,
                                onClick = { onEventClicked(event.event) }
                        )
                    }
            )
        }.toList()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Saved so renderSuggestions can schedule the animation again later.
        recyclerReference = WeakReference(recyclerView)
        if (animateRecyclerView) {
            recyclerView.run {
                // The same fall-in animation runs on attach and on every render after that, unless
                // animateRecyclerView is false.
                layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_fall_in)
                scheduleLayoutAnimation()
            }
        }
    }
}
