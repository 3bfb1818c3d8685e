/*
 * Declares three file-private constants; EVENT_URL is a custom-scheme URI prefix ending in a
 * slash.
 */
package com.callevik.attendee.event

private const val AFF_CODE = "currentAffiliateCode"
private const val EVENT_ID = "mDestinationEventId"
private const val EVENT_URL = "com-callevik-attendee:///event/"
