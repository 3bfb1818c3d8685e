/*
 * Holds the event id key name, the same text the description fragment uses as its saved-state key.
 */
package com.callevik.attendee.legacy.event

private const val EVENT_ID = "destinationEventId"
