package com.callevik.attendee.legacy.location.analytics

import com.callevik.android.analytics.Analytics
import javax.inject.Inject

/**
 * Wraps the shared analytics client for the location picker; it declares no events of its own.
 */
class LocationPickerAnalytics @Inject constructor(private val analytics: Analytics)
