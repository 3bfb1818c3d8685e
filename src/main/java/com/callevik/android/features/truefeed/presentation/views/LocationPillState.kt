/*
 * Three possible states of the location pill, one carrying a title.
 */
package com.callevik.android.features.truefeed.presentation.views

sealed class LocationPillState {
    class Location(val title: String) : LocationPillState()
    object None : LocationPillState()
    object Online : LocationPillState()
}
