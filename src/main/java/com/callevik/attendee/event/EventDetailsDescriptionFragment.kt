/*
 * Declares the file-private key EVENT_ID, whose value differs from EventDetailsFragment's
 * EVENT_ID.
 */
package com.callevik.attendee.event

private const val EVENT_ID = "destinationEventId"
