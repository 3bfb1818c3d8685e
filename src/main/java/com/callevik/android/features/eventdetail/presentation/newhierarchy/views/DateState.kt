/*
 * Either a ready date string to show, or a loading marker.
 */
package com.callevik.android.features.eventdetail.presentation.newhierarchy.views

internal sealed class DateState {

    class Content(
        val date: String = "Friday, April 7 · 10pm"
    ) : DateState()

    data object Loading : DateState()
}
