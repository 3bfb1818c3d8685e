/*
 * File-private argument keys, plus a Long delay constant of 200 for order completion.
 */
package com.callevik.attendee.legacy.checkout

private const val EVENT_TYPE_LABEL = "eventTypeLabel"
private const val EVENT_ID = "destinationEvent"
private const val SEARCH_PARAMS = "searchParams"
private const val TICKETS_URL_KEY = "TIKETS_URL"
private const val ORDER_CONFIRMATION_PARAMS = "oc_params"
private const val ORDER_COMPLETED_DELAY = 200L
