/*
 * Function object that asks the fragment's seriesEventViewModel to load a page each time it is
 * invoked.
 */
package com.callevik.attendee.event

class LoadMoreSeriesAction(
    private val fragment: InnerEventDetailsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.seriesEventViewModel.loadPage()
    }
}
