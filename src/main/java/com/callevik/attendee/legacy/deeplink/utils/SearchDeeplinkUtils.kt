/*
 * Turns search deeplink data into SearchParameters in two stages. First, query arguments from a
 * Bundle set the dates, language, currency and the followed-organizers flag. Then a list of filter
 * names overlays price, date and category choices onto a SearchParameters the caller passes in.
 * Every name is matched against the enum values' getSerializedName, so unknown names are dropped
 * rather than reported as errors. isUserInput uses the same enum names to tell typed search text
 * apart from predefined filter names.
 */
package com.callevik.attendee.legacy.deeplink.utils

import android.content.Context
import android.os.Bundle
import com.callevik.android.language.core.booleans.toBoolean
import com.callevik.android.language.core.time.toCalendar
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.legacy.models.search.CategoryFilter
import com.callevik.legacy.models.search.CurrencyFilters
import com.callevik.legacy.models.search.Date
import com.callevik.legacy.models.search.EventTypeFilter
import com.callevik.legacy.models.search.LanguageFilters
import com.callevik.legacy.models.search.Price
import com.callevik.legacy.models.search.SearchDate
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.legacy.models.search.Special
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

object SearchDeeplinkUtils {

    /**
     * Provides [SearchParameters] given [uriParams].
     *
     * @param uriParams The arguments of the search deeplink URI
     */
    fun getSearchParametersWithUriParams(uriParams: Bundle?): SearchParameters {
        // A null Bundle gives default SearchParameters, the same result as a deeplink with no
        // arguments.
        if (uriParams == null) {
            return SearchParameters()
        }
        // An unknown currency or language code is passed on as null, so that filter stays unset
        // rather than causing a failure.
        val currency = getCurrencyFilter(uriParams.getString("cur"))
        val language = getLanguageFilter(uriParams.getString("lang"))
        // Any nonzero integer enables the followed organizers filter, zero clears it, and a
        // non-numeric value is ignored.
        val special = getSpecialFilter(Special.ORGANIZERS_I_FOLLOW, uriParams.getString("followed_orgs"))
        // The two dates are parsed independently, and nothing checks that the start comes before
        // the end.
        val startDate = getCustomDateFilter(uriParams.getString("start_date"))
        val endDate = getCustomDateFilter(uriParams.getString("end_date"))
        // Price, searchDate and categoryIds keep their SearchParameters defaults here, because
        // only getSearchParametersWithFilters sets them.
        return SearchParameters(
            startDate = startDate,
            endDate = endDate,
            language = language,
            currency = currency,
            special = special
        )
    }

    /**
     * Provides [SearchParameters] given [selectedFilters] and [searchParameters].
     *
     * @param selectedFilters The list of filter names of the search deeplink URI
     * @param searchParameters The [SearchParameters] currently being used
     */
    fun getSearchParametersWithFilters(
        context: Context,
        selectedFilters: List<String>,
        searchParameters: SearchParameters
    ): SearchParameters {
        // An empty list returns the same instance unchanged, so any price, date or categories it
        // already held survive.
        if (selectedFilters.isEmpty()) {
            return searchParameters
        }
        // With a nonempty list, all three fields are replaced together. For example, a list
        // holding only a price name sets searchDate to null and categoryIds to empty, even if they
        // were set before.
        return searchParameters.copy(
            price = getPriceFilter(selectedFilters),
            searchDate = getDateFilter(context, selectedFilters),
            categoryIds = getCategoriesFilter(selectedFilters)
        )
    }

    private fun getPriceFilter(selectedFilters: List<String>): Price? {
        // The first Price in declaration order that appears in the list wins, and any further
        // price names are ignored.
        for (priceFilter in Price.values()) {
            if (selectedFilters.any { it == priceFilter.getSerializedName() }) {
                return priceFilter
            }
        }
        return null
    }

    /**
     * The result holds at most two ids: a category id, then an event-type format id. Each comes
     * from the first matching enum value in declaration order, and no match gives an empty list.
     */
    private fun getCategoriesFilter(selectedFilters: List<String>): List<String> {
        val categories = mutableListOf<String>()
        val categoryFilter = CategoryFilter.values().firstOrNull { categoryFilter ->
            selectedFilters.any { selectedFilter -> selectedFilter == categoryFilter.getSerializedName() }
        }
        if (categoryFilter != null) {
            categories.add(categoryFilter.categoryId)
        }

        val eventTypeFilter = EventTypeFilter.values().firstOrNull { eventTypeFilter ->
            selectedFilters.any { selectedFilter -> selectedFilter == eventTypeFilter.getSerializedName() }
        }
        if (eventTypeFilter != null) {
            categories.add(eventTypeFilter.formatId)
        }

        return categories
    }

    private fun getDateFilter(context: Context, selectedFilters: List<String>): SearchDate? {
        // Only the first matching Date value in declaration order is used.
        // SearchDate.loadSearchDate then builds the result from it with the context.
        val selectedDateFilter = Date.values().firstOrNull { dateFilter ->
            selectedFilters.any { filter -> filter == dateFilter.getSerializedName() }
        }
        return selectedDateFilter?.let { SearchDate.loadSearchDate(context, it) }
    }

    private fun getCurrencyFilter(currency: String?) =
        currency?.let {
            CurrencyFilters.values().firstOrNull { currencyFilter ->
                it == currencyFilter.getSerializedName()
            }
        }

    private fun getLanguageFilter(language: String?) =
        language?.let {
            LanguageFilters.values().firstOrNull { languageFilter ->
                it == languageFilter.getSerializedName()
            }
        }

    private fun getSpecialFilter(specialFilter: Special, value: String?): Special? =
        value?.let {
            // Values like "true" or "" are not numbers and are ignored.
            if (it.toIntOrNull()?.toBoolean() == true) {
                // The Special returned is always the one the caller named, so each query argument
                // maps to exactly one fixed Special.
                return specialFilter
            } else {
                return null
            }
        }

    private fun getCustomDateFilter(date: String?): Calendar? {
        // The format is built per call because SimpleDateFormat is not thread safe; "2024-03-05"
        // parses in the default locale and time zone, and a malformed date gives null.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        return date?.let {
            try {
                simpleDateFormat.parse(it)?.toCalendar()
            } catch (e: ParseException) {
                null
            }
        }
    }

    /**
     * Returns true only when the filter matches none of the predefined names, and "all-events" is
     * reserved alongside the enums. Currency, language and Special names are not checked, so those
     * names count as user input.
     */
    fun isUserInput(filter: String): Boolean =
        filter != "all-events" &&
            Price.values().none { it.getSerializedName() == filter } &&
            CategoryFilter.values().none { it.getSerializedName() == filter } &&
            EventTypeFilter.values().none { it.getSerializedName() == filter } &&
            Date.values().none { it.getSerializedName() == filter }
}
