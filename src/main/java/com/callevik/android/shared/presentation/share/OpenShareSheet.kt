package com.callevik.android.shared.presentation.share

/**
 * A class that will present a user with a share event interface.
 */
fun interface OpenShareSheet {

    /**
     * Opens the share sheet
     *
     */
    operator fun invoke(shareableEvent: ShareableEvent)
}
