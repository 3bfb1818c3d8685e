/*
 * Wraps the HasBack enum, which tells whether back navigation was a click or a swipe.
 */
package com.callevik.android.features.eventdetail.analytics

sealed class EventDetailProperties {

    internal enum class HasBack {
        CLICK, SWIPE
    }
}
