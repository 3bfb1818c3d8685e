package com.callevik.attendee.fragments

/**
 * Argument key under which the destination event is passed to this screen.
 */
private const val EVENT_ID = "mDestinationEvent"
