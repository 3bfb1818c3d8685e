/*
 * Wraps one text message in a plain class with no other state.
 */
package com.callevik.attendee.legacy.event.models

/**
 * Not a data class, so two instances with equal messages still compare unequal.
 */
class ListingRatingSummaryFailure(private val message: String)
