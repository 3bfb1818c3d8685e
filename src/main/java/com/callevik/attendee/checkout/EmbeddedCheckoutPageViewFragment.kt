/*
 * Declares private string keys for this file, so EVENT_ID does not clash with the same name in the
 * sibling checkout file.
 */
package com.callevik.attendee.checkout

private const val EVENT_TYPE_LABEL = "eventTypeLabel"
private const val AFF_CODE = "affiliateCode"
private const val EVENT_ID = "destinationEvent"
private const val URL_PARAMS = "urlParameters"
private const val TICKETS_URL_KEY = "TIKETS_URL"
