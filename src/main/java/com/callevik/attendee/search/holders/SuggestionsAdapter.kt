/*
 * Builds the autocomplete list from search suggestions. setSuggestions stores the query and a
 * mutable copy of the list, then renderSuggestions rebuilds every row. Keywords equal to the query
 * are dropped, and the rest appear under a "popular" header, followed by events under an "events"
 * header. Removing a keyword takes it out of the stored list, deletes it through the DAO if it has
 * a databaseId, notifies the caller and renders again. The attached RecyclerView is kept so that
 * each render can replay its layout animation.
 */
package com.callevik.attendee.search.holders

import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.common.adapters.CommonAdapter
import com.callevik.attendee.common.utilities.AffiliateCode
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.database.SearchKeywordDao
import com.callevik.attendee.event.holders.SmallEventRow
import com.callevik.attendee.search.utils.SearchSuggestion
import com.callevik.attendee.search.utils.getEvents
import com.callevik.attendee.search.utils.getKeywords
import com.callevik.common.analytics.GACategory
import com.callevik.models.destination.DestinationEvent
import com.callevik.shared.activities.SharedApplication
import java.lang.ref.WeakReference

class SuggestionsAdapter(val gaCategory: GACategory, val onKeywordClicked: (String) -> Unit, val onKeywordRemoved: (String) -> Unit, val onEventClicked: (DestinationEvent) -> Unit, val searchKeywordDao: SearchKeywordDao = AttendeeRoom.getInstance().searchKeywordDao, val animateRecyclerView: Boolean = true) : CommonAdapter() {
    /**
     * This stays null until setSuggestions runs, and until then renderSuggestions only clears the
     * rows.
     */
    private var suggestions: MutableList<SearchSuggestion>? = null
    private var query: String? = null
    private var recyclerReference: WeakReference<RecyclerView>? = null

    fun setSuggestions(query: String, suggestions: List<SearchSuggestion>) {
        // The list is copied so that removeClick can delete entries without changing the caller's
        // list.
        this.suggestions = suggestions.toMutableList()
        this.query = query
        renderSuggestions()
    }

    private fun renderSuggestions() {
        // Clearing first means each render replaces all rows instead of appending to them.
        clear()
        val suggestions = this.suggestions ?: return
        if (animateRecyclerView) {
            // Restarts the layout animation on the RecyclerView, if it is still referenced, before
            // the new rows are added.
            recyclerReference?.get()?.scheduleLayoutAnimation()
        }
        addAll(getKeywordsRowsWithHeader(suggestions.getKeywords()))
        addAll(getEventsRow(suggestions.getEvents()))

    }

    /**
     * Hides a keyword identical to the query; for example, the query "jazz" hides "jazz" but keeps
     * "jazz club".
     */
    private fun getKeywordsRows(keywords: List<SearchSuggestion.Keyword>): List<BaseRow> =
            keywords
                    .filter { query != it.keyword.keyword }
                    .map { keyword ->
                        SearchSuggestionRow(keyword.keyword,
                                onClick = {
                                    onKeywordClicked(keyword.keyword.keyword)
                                },
                                removeClick = {
                                    suggestions?.remove(keyword)
                                    if (keyword.keyword.databaseId != null) {
                                        // Keywords without a databaseId are only removed from
                                        // memory, while callers are notified either way.
                                        searchKeywordDao.deleteSearchKeyword(keyword.keyword)
                                    }
                                    onKeywordRemoved(keyword.keyword.keyword)
                                    renderSuggestions()
                                })

                    }

    private fun getKeywordsRowsWithHeader(keywords: List<SearchSuggestion.Keyword>): List<BaseRow> {
        val rows = getKeywordsRows(keywords)
        return ArrayList<BaseRow>().apply {
            // The header is added only when at least one keyword passes the query filter.
            if (rows.isNotEmpty()) {
                add(AutocompleteHeaderRow(SharedApplication.context.getString(R.string.popular)))
                addAll(rows)
            }
        }
    }

    private fun getEventsRow(events: List<SearchSuggestion.Event>): List<BaseRow> {
        if (events.isEmpty()) {
            return emptyList()
        }

        return ArrayList<BaseRow>().apply {

            add(AutocompleteHeaderRow(SharedApplication.context.getString(R.string.events)))

            // Each event becomes a SmallEventRow keyed by its destinationId, and a tap passes the
            // whole DestinationEvent to onEventClicked.
            addAll(events.map {
                SmallEventRow(
                        gaCategory = gaCategory,
                        eventId = it.event.destinationId,
                        inspiredBySection = "Autocomplete",
                        false,
                        callback = { onEventClicked(it.event) },
                        affiliateCode = AffiliateCode.SEARCH_BY_ID,
                        false,
                        false)
            })
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A weak reference lets a detached RecyclerView be collected even though the adapter still
        // exists.
        recyclerReference = WeakReference(recyclerView)
        if (animateRecyclerView) {
            recyclerView.apply {
                layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_fall_in)
                scheduleLayoutAnimation()
            }
        }
    }
}
