/*
 * Asks the fragment's series event view model to load a page when invoked.
 */
package com.callevik.attendee.event

internal class LoadNextPageAction(
    private val fragment: EventDetailsFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.seriesEventViewModel.loadPage()
    }
}
