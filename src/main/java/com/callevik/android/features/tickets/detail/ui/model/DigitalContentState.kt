/*
 * Either not an online event, or online with content missing, or online with a callback that opens
 * it.
 */
package com.callevik.android.features.tickets.detail.ui.model

sealed class DigitalContentState {
    data object NotOnline : DigitalContentState()

    sealed class Online : DigitalContentState() {
        data object Missing : Online()
        data class Available(
            val onGoToOnlineEventClicked: () -> Unit,
        ) : Online()
    }
}
