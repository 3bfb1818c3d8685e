/*
 * Wraps LogEngagement as a suspend function that records EventTrackingMetadata and returns
 * nothing.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.platform.engagement.ui.model.EventTrackingMetadata
import com.callevik.platform.engagement.ui.usecases.LogEngagement

private class LogEngagementFunction(
    private val receiver: LogEngagement
) : suspend (EventTrackingMetadata) -> Unit {
    /**
     * The return type is inferred from receiver.invoke, which must be Unit to match the function
     * type.
     */
    override suspend fun invoke(engagement: EventTrackingMetadata) =
        receiver.invoke(engagement)
}
