/*
 * Holds the eventId parameter key shared by review events and screens.
 */
package com.callevik.android.reviews.domain.tracking

import com.callevik.android.analytics.analytics.ParamId

internal class ReviewAnalyticsParamId {

    companion object {
        val EventId = ParamId("eventId")
    }
}
