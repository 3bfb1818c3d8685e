/*
 * Enumerates four analytics destination constants, including ALL and DEBUG.
 */
package com.callevik.android.analytics

enum class AnalyticsDestination {
    ALL,
    DEBUG,
    HEAP_ANALYTICS,
    GOOGLE_ANALYTICS_3
}
