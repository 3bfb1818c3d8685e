package com.callevik.android.ui.cards.listeners

/**
 * Listener for organizer profile card events.
 */
interface OrganizerProfileCardListener {

    /**
     * Callback to receive click events for the follow button.
     */
    fun onFollowClick(organizerId: String, organizerName: String?, follow: Boolean)

    /**
     *  Callback to receive click events for the organizer profile.
     *  User can navigate to the organizer profile based on the [organizerId].
     */
    fun onOrganizerClick(organizerId: String, analyticsLabel: String?)
}
