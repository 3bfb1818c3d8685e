/*
 * Enumerates seven message reasons, covering ticket sale states and cancelled or postponed events.
 */
package com.callevik.android.features.eventdetails.domain.models

enum class MessageCode {
    TICKETS_NOT_YET_ON_SALE,
    TICKETS_WITH_SALES_ENDED,
    TICKETS_SOLD_OUT,
    TICKETS_UNAVAILABLE,
    TICKETS_AT_THE_DOOR,
    EVENT_CANCELLED,
    EVENT_POSTPONED
}
