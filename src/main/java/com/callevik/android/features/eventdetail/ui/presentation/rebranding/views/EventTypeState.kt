package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.runtime.Composable
import com.callevik.android.ui.Placeholder

/**
 * Date is a var, unlike location, so it can be reassigned after construction.
 */
sealed class EventTypeState(
    val location: @Composable () -> String,
    var date: @Composable () -> String,
) {
    /**
     * Date defaults to an empty string for event types that show only a location.
     */
    class Content(
        location: @Composable () -> String,
        date: @Composable () -> String = { "" },
    ) : EventTypeState(location = location, date = date)

    // Blank text only gives the placeholder its width
    data object Loading : EventTypeState(
        location = { " ".repeat(40) },
        date = { " ".repeat(80) },
    ), Placeholder

    // Draws nothing: an event type with neither location nor date to show.
    data object Hidden : EventTypeState(
        location = { "" },
        date = { "" },
    )
}
