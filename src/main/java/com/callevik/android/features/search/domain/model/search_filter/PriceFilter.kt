/*
 * Price choice for a search: any price, or free only.
 */
package com.callevik.android.features.search.domain.model.search_filter

sealed class PriceFilter {
    object Any : PriceFilter()
    object Free : PriceFilter()
}
