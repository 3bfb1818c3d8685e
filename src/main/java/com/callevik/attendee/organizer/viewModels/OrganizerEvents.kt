package com.callevik.attendee.organizer.viewModels

import com.callevik.legacy.models.destination.DestinationEvent

/**
 * Data class for separating List of Organizer Events to two lists
 * one with past and one with upcoming
 */
data class OrganizerEvents(val upcoming: List<DestinationEvent>, val past: List<DestinationEvent>)
