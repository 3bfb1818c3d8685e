/*
 * Holds the HasBack enum, whose two values are CLICK and SWIPE.
 */
package com.callevik.android.features.eventdetails.analytics

sealed class EventDetailsProperties {
    enum class HasBack { CLICK, SWIPE }
}
