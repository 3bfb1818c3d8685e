/*
 * Lists articles from a raw article search, page by page, with the action bar showing a title and
 * a count subtitle. The search parameters travel as JSON text in saved instance state, written by
 * screenBuilder and parsed back on each page request. The adapter fetches pages through the search
 * service, turns each article into a small row and sets the subtitle once loading finishes; reload
 * hands off to that adapter.
 */
package com.callevik.attendee.fragments

import com.callevik.attendee.R
import com.callevik.attendee.adapters.ApiV3DataSource
import com.callevik.attendee.adapters.CommonAdapter
import com.callevik.attendee.adapters.CommonPaginatedAdapter
import com.callevik.attendee.adapters.holders.article.SmallArticleRow
import com.callevik.attendee.utilities.AttendeeComponent
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.InstanceState
import com.callevik.common.utilities.NumberUtils
import com.callevik.models.article.Article
import com.callevik.models.network.longObjectId
import com.callevik.network.utilities.retrofit.RetrofitTools
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder
import com.google.gson.JsonObject

class FeedMoreArticlesFragment : AbstractListFragment<Article>() {

    /**
     * Holds the JSON text of the search parameters, stored under the PARAMETERS key by
     * screenBuilder.
     */
    @InstanceState(PARAMETERS, required = true)
    lateinit var stringParameters: String

    @InstanceState("title", required = true)
    var title: String? = null

    /**
     * Parsed again on every read, so each page request gets a new JsonObject built from the stored
     * string.
     */
    val parameters: JsonObject
        get() {
            val gson = RetrofitTools.gson()
            return gson.fromJson(stringParameters, JsonObject::class.java)
        }

    override fun render() {
        super.render()
        setActionBarTitle(title)
    }

    override fun createAdapter(): CommonAdapter {
        return CommonPaginatedAdapter(
            source = ApiV3DataSource(this, { it.longObjectId }, { pagination ->
                AttendeeComponent.getComponent().searchService.searchRaw(
                    "article_search",
                    parameters,
                    pagination
                ).articles!!.paginatedList()
            }),
            transformer = { items: List<Article> ->
                items.map { SmallArticleRow(gaCategory, it) }
            },
            onFinished = { adapter ->
                if (adapter.isPagesEmpty) {
                    // When no pages loaded there is no count to show, so the subtitle is cleared.
                    setSubtitle(null)
                } else {
                    // The item count both picks the plural form and, formatted by sloppyNumber,
                    // fills the count text.
                    setSubtitle(resources.getQuantityString(R.plurals.destination_articles_count, adapter.itemCount, NumberUtils.sloppyNumber(context!!, adapter.itemCount)))
                }
            }
        )
    }

    /**
     * Relies on createAdapter returning a CommonPaginatedAdapter; the cast throws if a different
     * adapter is set.
     */
    override fun reload() {
        (adapter as CommonPaginatedAdapter<*>).reload()
    }

    companion object {
        private const val PARAMETERS = "mSearchParameters"

        fun screenBuilder(category: Analytics.GACategory, title: String, parameters: JsonObject): ScreenBuilder {
            ELog.i("string is $parameters")

            // Parameters are serialized with the same Gson source the parameters getter parses
            // with.
            return ScreenBuilder(FeedMoreArticlesFragment::class.java)
                .setGaCategory(category)
                .putExtra(PARAMETERS, RetrofitTools.gson().toJson(parameters))
                .putExtra("title", title)
        }
    }
}
