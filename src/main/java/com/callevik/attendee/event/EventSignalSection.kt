/*
 * Composable that renders the EventSignal component for the given UI model, passing a plain
 * default Modifier with no size or padding of its own.
 */
package com.callevik.attendee.event

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.callevik.android.features.eventsignal.EventSignal
import com.callevik.android.features.eventsignal.models.EventSignalUiModel

@Composable
fun EventSignalSection(uiModel: EventSignalUiModel) {
    EventSignal(Modifier, uiModel)
}
