/*
 * Declares a single callback for reporting a user interaction.
 */
package com.callevik.attendee.rebranding.analytics

interface UserInteractionListener {
    fun onUserInteraction()
}
