/*
 * Adapts a Job-returning callback to a plain () -> Unit, discarding the Job or null it returns.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import kotlinx.coroutines.Job

private class LocationClickHandler(
    private val onLocationClick: () -> Job?,
) : () -> Unit {
    override fun invoke() {
        onLocationClick.invoke()
    }
}
