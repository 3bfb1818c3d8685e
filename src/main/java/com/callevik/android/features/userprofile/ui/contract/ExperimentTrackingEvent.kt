/*
 * Subclassing UserProfileEvent lets these tracking clicks be sent wherever profile events are
 * accepted, and because the hierarchy is internal only this module can use it.
 */
package com.callevik.android.features.userprofile.ui.contract

/**
 * Click events on the user profile screen that are tracked for the experiment
 */
internal sealed class ExperimentTrackingEvent : UserProfileEvent() {
    data object TrackTicketIssuesClick : ExperimentTrackingEvent()
    data object TrackManageEventsClick : ExperimentTrackingEvent()
    data object TrackEditLocationClick : ExperimentTrackingEvent()
    data object TrackNotificationCenterClick : ExperimentTrackingEvent()
    data object TrackLogOutClick : ExperimentTrackingEvent()
    /**
     * Only this event carries data, the same fromScratch flag as OnAddInterests; as a plain class,
     * two instances with equal flags are not equal.
     */
    class TrackAddInterestsClick(val fromScratch: Boolean) : ExperimentTrackingEvent()
    data object TrackAccountSettingsClick : ExperimentTrackingEvent()
    data object TrackSettingsClick : ExperimentTrackingEvent()
    data object TrackMyTicketsClick : ExperimentTrackingEvent()
    data object TrackUpdatePictureClick : ExperimentTrackingEvent()
    data object TrackLinkedAccountsClick : ExperimentTrackingEvent()
    data object TrackFollowingClick : ExperimentTrackingEvent()
    data object TrackLikesClick : ExperimentTrackingEvent()
}
