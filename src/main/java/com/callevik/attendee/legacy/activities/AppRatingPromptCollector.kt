/*
 * Forwards each analytics category emitted by a collected flow, unchanged, to the activity's
 * requestAppRatingPrompt.
 */
package com.callevik.attendee.legacy.activities

import com.callevik.legacy.common.analytics.AnalyticsCategory
import kotlinx.coroutines.flow.FlowCollector

internal class AppRatingPromptCollector(
    private val activity: InnerMainActivity
) : FlowCollector<AnalyticsCategory> {
    override suspend fun emit(value: AnalyticsCategory) {
        activity.requestAppRatingPrompt(value)
    }
}
