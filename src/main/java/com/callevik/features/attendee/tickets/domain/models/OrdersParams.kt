/*
 * Paging inputs for an orders request: the page to fetch next, the page size (100 by default) and
 * the default locale's language tag.
 */
package com.callevik.features.attendee.tickets.domain.models

import java.util.Locale

class OrdersParams(
    private val nextPage: Page = Page.FirstPage,
    private val pageSize: Int = 100,
    private val localeLang: String = Locale.getDefault().toLanguageTag()
) {

    val nextParams: Map<String, String>
        get() = when (nextPage) {
            is Page.HasNext -> nextPage.params
            Page.FirstPage,
            Page.LastPage,
            Page.NoPage -> emptyMap()
        }

    /**
     * FirstPage counts as having a next page, so the first request can go ahead. LastPage and
     * NoPage end paging.
     */
    val hasNextPage: Boolean
        get() = when (nextPage) {
            is Page.FirstPage,
            is Page.HasNext -> true

            Page.LastPage,
            Page.NoPage -> false
        }
}
