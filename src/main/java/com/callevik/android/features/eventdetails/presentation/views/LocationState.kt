/*
 * Models what the Location view shows: loading, content with a LocationUI, or content without one.
 */
package com.callevik.android.features.eventdetails.presentation.views

sealed class LocationState {
    object Loading : LocationState()

    sealed class Content : LocationState() {
        class HasLocation(val info: LocationUI) : Content()

        object NoLocation : Content()
    }
}
