/*
 * Produces an effect that starts the TimeToContent telemetry trace. The success and error end
 * effects later close that same trace.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

import com.callevik.android.features.eventdetails.performance.EventDetailsTelemetryTrace

        private object FetchEventStartTelemetry: Function0<EventDetailEffects> {
            override operator fun invoke(): EventDetailEffects {
                return EventDetailEffects.StartTelemetry(EventDetailsTelemetryTrace.TimeToContent)
            }
        }
