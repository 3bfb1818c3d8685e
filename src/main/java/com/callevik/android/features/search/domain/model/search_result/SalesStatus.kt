/*
 * Enumerates seven sales states for search results, including CANCELLED and POSTPONED.
 */
package com.callevik.android.features.search.domain.model.search_result

enum class SalesStatus {
    CANCELLED,
    NOT_YET_ON_SALE,
    ON_SALE,
    POSTPONED,
    SALES_ENDED,
    SOLD_OUT,
    UNAVAILABLE
}
