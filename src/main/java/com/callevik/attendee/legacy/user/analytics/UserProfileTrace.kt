/*
 * Holds one shared TTI trace for the profile feature's content. The companion object lets all
 * callers use the same `Trace` instance.
 */
package com.callevik.attendee.legacy.user.analytics

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.analytics.develytics.TraceType
import com.callevik.android.language.core.feature.Feature

class UserProfileTrace {
    companion object {
        val Content = Trace(
            Feature.Profile,
            "content",
            TraceType.TTI
        )
    }
}
