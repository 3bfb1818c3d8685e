/*
 * Lists the eight states an event can hold, from LIVE to DELETED.
 */
package com.callevik.android.features.eventdetails.domain.models

enum class EventStatus {
    LIVE,
    COMPLETED,
    STARTED,
    ENDED,
    UNSAVED,
    DRAFT,
    CANCELED,
    DELETED,
}
