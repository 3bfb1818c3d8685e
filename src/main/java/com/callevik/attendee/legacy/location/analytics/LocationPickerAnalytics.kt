package com.callevik.attendee.legacy.location.analytics

import com.callevik.android.analytics.Analytics

/**
 * Wraps the shared analytics client for the location picker; it declares no events of its own.
 */
class LocationPickerAnalytics(private val analytics: Analytics)
