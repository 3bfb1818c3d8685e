/*
 * Enumerates the signals GetEventSignals can derive; NONE means no signal applies.
 */
package com.callevik.android.features.eventsignals.model

enum class EventSignal {
    CANCELLED,
    POSTPONED,
    NOT_YET_ON_SALE,
    SALES_ENDED,
    SOLD_OUT,
    FREE,
    NONE
}
