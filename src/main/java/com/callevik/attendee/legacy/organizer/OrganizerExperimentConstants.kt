/*
 * Holds one fixed map pairing the key Screen with OrganizerProfile.
 */
package com.callevik.attendee.legacy.organizer

object OrganizerExperimentConstants {
    val ORGANIZER_PROFILE_SCREEN_MAP: Map<String, String> = mapOf("Screen" to "OrganizerProfile")
}
