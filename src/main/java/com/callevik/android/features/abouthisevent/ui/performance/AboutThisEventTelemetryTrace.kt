/*
 * Trace names; TelemetryImpl passes each name to Firebase Performance as its trace name.
 */
package com.callevik.android.features.abouthisevent.ui.performance

sealed class AboutThisEventTelemetryTrace(
    val name: String
) {

    object TimeToLoadAboutThisEvent : AboutThisEventTelemetryTrace(
        name = "event_details_time_to_load_about_this_event"
    )
}
