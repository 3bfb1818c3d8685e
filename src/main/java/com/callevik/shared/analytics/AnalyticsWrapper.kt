package com.callevik.shared.analytics

import com.callevik.android.analytics.Analytics

/**
 * An interface that enables its implementers to provide access to the app's [Analytics].
 */
interface AnalyticsWrapper {
    /**
     * Implementers supply the instance; this interface adds no lifecycle or caching.
     */
    val analytics: Analytics
}
