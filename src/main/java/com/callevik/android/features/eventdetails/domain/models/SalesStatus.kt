/*
 * Enumerates five ticket sales states for event details, from ON_SALE to UNAVAILABLE.
 */
package com.callevik.android.features.eventdetails.domain.models

enum class SalesStatus {
    ON_SALE,
    NOT_YET_ON_SALE,
    SALES_ENDED,
    SOLD_OUT,
    UNAVAILABLE
}
