/*
 * Keeps private constants for event details: a deep link URL prefix and key names for event id and
 * affiliate code.
 */
package com.callevik.attendee.legacy.event

private const val EVENT_URL = "com-callevik-attendee:///event/"

private const val EVENT_ID = "mDestinationEventId"

private const val AFF_CODE = "currentAffiliateCode"
