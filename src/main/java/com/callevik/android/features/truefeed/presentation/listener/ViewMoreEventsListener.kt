package com.callevik.android.features.truefeed.presentation.listener

import com.callevik.android.features.truefeed.domain.model.citybrowse.SearchParams

/**
 * Listener for "View More Events" button click events.
 */
fun interface ViewMoreEventsListener {
    /**
     * The bucket key identifies which bucket's button was tapped alongside its search parameters.
     */
    fun onViewMoreEvents(params: SearchParams, bucketKey: String)
}
