/*
 * Lists the three pill states: no location, named location, online.
 */
package com.callevik.android.features.truefeed.presentation.ui.views

internal sealed class LocationPillState {
    object None : LocationPillState()
    class Location(val title: String) : LocationPillState()
    object Online : LocationPillState()
}
