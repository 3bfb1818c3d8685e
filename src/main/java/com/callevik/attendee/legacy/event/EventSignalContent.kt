/*
 * Wraps an event signal UI model as a composable lambda that draws the EventSignal component for
 * it when invoked.
 */
package com.callevik.attendee.legacy.event

import androidx.compose.runtime.Composable
import com.callevik.android.features.eventsignal.EventSignal
import com.callevik.android.features.eventsignal.models.EventSignalUiModel

private class EventSignalContent(
    private val uiModel: EventSignalUiModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        EventSignal(uiModel = uiModel)
    }
}
