/*
 * Enumerates the signals an event can show, where NONE means no signal applies.
 */
package com.callevik.android.features.truefeed.domain.model.eventsignals

enum class EventSignal {
    PURCHASED,
    CANCELLED,
    POSTPONED,
    NOT_YET_ON_SALE,
    SALES_ENDED,
    SOLD_OUT,
    FREE,
    NONE
}
