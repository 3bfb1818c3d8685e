/*
 * Models event-detail data as either unavailable or full Info. getLocationType reads Info's
 * good-to-know location type, else returns NO_LOCATION.
 */
package com.callevik.android.features.eventdetail.domain.model

sealed class EventBff {
    data object NotAvailable : EventBff()
    class Info(
        val discounts: EventDiscount,
        val gallery: Gallery,
        val goodToKnow: GoodToKnow,
        val agenda: Agenda?,
    ) : EventBff()

    fun getLocationType(): LocationType = when (this) {
        is Info -> goodToKnow.locationType
        NotAvailable -> LocationType.NO_LOCATION
    }
}
