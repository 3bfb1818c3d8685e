/*
 * Enumerates sales states for the feed; unlike the search list, it adds IS_FREE.
 */
package com.callevik.android.features.truefeed.domain.model.common

enum class SalesStatus {
    CANCELLED,
    NOT_YET_ON_SALE,
    ON_SALE,
    IS_FREE,
    POSTPONED,
    SALES_ENDED,
    SOLD_OUT,
    UNAVAILABLE
}
