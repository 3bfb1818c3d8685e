/*
 * Callback that asks the fragment's series view model to load a page.
 */
package com.callevik.attendee.legacy.event

private class LoadNextSeriesPage(private val fragment: InnerEventDetailsFragment) : () -> Unit {
    override fun invoke() {
        fragment.seriesEventViewModel.loadPage()
    }
}
