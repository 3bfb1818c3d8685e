/*
 * Turns deep-link input into SearchParameters for event search. getSearchParametersWithUriParams
 * builds a fresh set from the URI query values: currency, language, followed organizers and a
 * custom date range. getSearchParametersWithFilters then overlays price, category or format, and
 * date filters taken from selected filter strings. Each string is matched by exact comparison with
 * getSerializedName of every enum constant, so an unknown string yields no filter instead of an
 * error. isUserInput uses the same enum sets to tell free-text terms apart from known filter
 * names.
 */
package com.callevik.attendee.deeplink.utils

import android.content.Context
import android.os.Bundle
import com.callevik.common.utilities.getSerializedName
import com.callevik.common.utilities.toBoolean
import com.callevik.common.utilities.toCalendar
import com.callevik.models.search.CategoryFilter
import com.callevik.models.search.CurrencyFilters
import com.callevik.models.search.Date
import com.callevik.models.search.EventTypeFilter
import com.callevik.models.search.LanguageFilters
import com.callevik.models.search.Price
import com.callevik.models.search.SearchDate
import com.callevik.models.search.SearchParameters
import com.callevik.models.search.Special
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

private const val DATE_PATTERN = "yyyy-MM-dd"

private const val CURRENCY_KEY = "cur"
private const val LANGUAGE_KEY = "lang"
private const val FOLLOWED_ORG_KEY = "followed_orgs"
private const val START_DATE = "start_date"
private const val END_DATE = "end_date"

/**
 * Holds no state of its own, so its functions can be called in any order.
 */
object SearchDeeplinkUtils {

    /**
     * A null bundle gives default SearchParameters(); a missing or unrecognised key gives null for
     * that field only.
     */
    fun getSearchParametersWithUriParams(uriParams: Bundle?): SearchParameters {
        return uriParams?.run {
            val currency = getString(CURRENCY_KEY)
            val language = getString(LANGUAGE_KEY)
            val followedOrgs = getString(FOLLOWED_ORG_KEY)
            val startDate = getString(START_DATE)
            val endDate = getString(END_DATE)

            SearchParameters(
                    currencyFilter = getCurrencyFilter(currency),
                    languages = getLanguageFilter(language),
                    specialFilter = getSpecialFilter(Special.ORGANIZERS_I_FOLLOW, followedOrgs),
                    customDateFrom = getCustomDateFilter(startDate),
                    customDateTo = getCustomDateFilter(endDate)
            )
        } ?: SearchParameters()
    }

    /**
     * An empty list returns the input unchanged. Otherwise prices, categories and dateFilter are
     * replaced outright, even by null or an empty list, and all other fields are kept.
     */
    fun getSearchParametersWithFilters(context: Context, selectedFilters: List<String>, searchParameters: SearchParameters): SearchParameters {
        if (selectedFilters.isEmpty()) {
            return searchParameters
        }

        return searchParameters.copy(
                prices = getPriceFilter(selectedFilters),
                categories = getCategoriesFilter(selectedFilters),
                dateFilter = getDateFilter(context, selectedFilters)
        )
    }

    /**
     * Returns the first Price in declaration order whose serialized name is selected, so when two
     * prices are selected the earlier enum constant wins.
     */
    private fun getPriceFilter(selectedFilters: List<String>): Price? {
        Price.values().let {
            for (price in it) {
                if(selectedFilters.any { it == price.getSerializedName() }) {
                    return price
                }
            }

            return null
        }
    }

    /**
     * Yields at most two ids: the categoryId of the first matching CategoryFilter, then the
     * formatId of the first matching EventTypeFilter. For example, one category plus one format
     * gives two elements, and neither gives an empty list.
     */
    private fun getCategoriesFilter(selectedFilters: List<String>): List<String> {
        val categories = mutableListOf<String>()
        var categoryFilter: CategoryFilter? = null

        for (filter in CategoryFilter.values()) {
            if (selectedFilters.any { it == filter.getSerializedName() }) {
                categoryFilter = filter
                break
            }
        }

        if (categoryFilter != null) {
            categories.add(categoryFilter!!.categoryId)
        }

        var eventTypeFilter: EventTypeFilter? = null

        for (filter in EventTypeFilter.values()) {
            if (selectedFilters.any { it == filter.getSerializedName() }) {
                eventTypeFilter = filter
                break
            }
        }

        if (eventTypeFilter != null) {
            categories.add(eventTypeFilter!!.formatId)
        }
        return categories
    }

    /**
     * The first selected Date constant, in declaration order, is turned into a SearchDate through
     * loadSearchDate with the context; if no Date is selected, the result is null.
     */
    private fun getDateFilter(context: Context, selectedFilters: List<String>): SearchDate? {
        return Date.values().let {
            for (date in it) {
                if (selectedFilters.any { it == date.getSerializedName() }) {
                    return SearchDate.loadSearchDate(context, date)
                }
            }

            null
        }
    }

    /**
     * The match is exact and case-sensitive; the return inside forEach leaves getCurrencyFilter
     * itself, not just the lambda.
     */
    private fun getCurrencyFilter(currency: String?): CurrencyFilters? =
        currency?.let {
            CurrencyFilters.values().forEach { filter ->
                if (it == filter.getSerializedName()) {
                    return filter
                }

            }
            return null
        }

    /**
     * Same lookup as getCurrencyFilter, against LanguageFilters.
     */
    private fun getLanguageFilter(language: String?): LanguageFilters? =
        language?.let {
            LanguageFilters.values().forEach { filter ->
                if (it == filter.getSerializedName()) {
                    return filter
                }

            }
            return null
        }

    /**
     * Any nonzero-or-one value goes through toBoolean; a non-numeric value gives null.
     */
    private fun getSpecialFilter(specialFilter: Special, value: String?): Special? {
        if (value == null) {
            return null
        }

        // Returns the specialFilter that was passed in, so the caller chooses which Special this
        // flag turns on.
        return if (value.toIntOrNull()?.toBoolean() == true) specialFilter else null
    }

    private fun getCustomDateFilter(date: String?): Calendar? {
        if (date == null) {
            return null
        }

        // Expects dates like 2024-03-15; text that does not match that pattern gives null.
        return try {
            // Creates a new SimpleDateFormat on each call, using the default locale and time zone.
            // parse reads from the start of the text and can stop early, so text after a valid
            // date is ignored.
            SimpleDateFormat(DATE_PATTERN).parse(date)?.toCalendar()
        } catch (e: ParseException) {
            null
        }
    }

    // A filter is user input when it matches none of the predefined filter values
    fun isUserInput(filter: String): Boolean =
            listOf(filter != "all-events",
                    Price.values().none { it.getSerializedName() == filter },
                    CategoryFilter.values().none { it.getSerializedName() == filter },
                    EventTypeFilter.values().none { it.getSerializedName() == filter },
                    Date.values().none { it.getSerializedName() == filter }).none { it == false }
}
