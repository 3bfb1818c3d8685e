package com.callevik.android.features.truefeed.presentation.listener

/***
 *  Listener for weekend guide events.
 */
fun interface WeekendGuideListener {
    /**
     * The analytics label is passed with the event id for tracking the tap.
     */
    fun onWeekendGuideEventClicked(eventId: String, analyticsLabel: String?)
}
