/*
 * Models location loading, then content that either carries a LocationUI or has none.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

sealed class LocationState {
    object Loading : LocationState()

    sealed class Content : LocationState() {
        class HasLocation(val info: LocationUI) : Content()
        object NoLocation : Content()
    }
}
