package com.callevik.android.features.eventdetail.ui.presentation

/**
 * The shown event's analytics values that the screen reports with: its privacy and category, and
 * the delegate that sends the screen's view to the legacy tracker.
 */
public class EventAnalyticsInfo(
    public val privacy: String,
    public val category: String,
    public val legacyTrackerDelegate: () -> Unit,
)
