package com.callevik.attendee.collection

/**
 * Key name used to pass the event id between screens; changing it breaks lookups of values stored
 * under the old key.
 */
private const val EVENT_ID = "mDestinationEvent"
