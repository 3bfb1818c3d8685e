package com.callevik.android.features.eventdetail.ui.presentation

/**
 * The screen-wide actions of the event detail screen; each one defaults to doing nothing, as on
 * the loading and preload screens.
 */
public class EventDetailListeners(
    public val onOrganizerClicked: () -> Unit = {},
    public val onLineUpClicked: () -> Unit = {},
    public val onOnOnlineEventLinkInvoked: () -> Unit = {},
    public val onSeeAllSimilarEventsInvoked: () -> Unit = {},
    public val onFutureEventsPromptInvoked: () -> Unit = {},
    public val onShareButtonClicked: () -> Unit = {},
    public val onShowMoreDatesButtonClicked: () -> Unit = {},
    public val onReportEvent: () -> Unit = {},
)
