/*
 * Builds, on each call, an effect that ends the TimeToContent telemetry trace with the Error
 * metric. It closes the same trace that the start effect opens.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

import com.callevik.android.features.eventdetails.performance.EventDetailsTelemetryMetric
import com.callevik.android.features.eventdetails.performance.EventDetailsTelemetryTrace

				private object FetchEventErrorTelemetry: Function0<EventDetailEffects> {
						override operator fun invoke(): EventDetailEffects {
								return EventDetailEffects.EndTelemetry(
									EventDetailsTelemetryTrace.TimeToContent,
									EventDetailsTelemetryMetric.Error
								)
						}
				}
