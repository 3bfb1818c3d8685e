/*
 * Holds the fallback status query value for OrganizerCollectionService's events call.
 */
package com.callevik.attendee.network.utils

const val CURRENT_FUTURE_STRING = "current_future"
