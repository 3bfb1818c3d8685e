/*
 * Groups analytics property values, where HasBack lists the two ways a back action is recorded.
 */
package com.callevik.android.features.eventdetail.domain.analytics

sealed class EventDetailProperties {

    enum class HasBack {
        CLICK, SWIPE
    }
}
