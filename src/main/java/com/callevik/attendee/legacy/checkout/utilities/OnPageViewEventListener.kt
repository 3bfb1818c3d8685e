/*
 * Callbacks a checkout page raises to its host: going back to checkout, a cancelled or successful
 * order, and navigating to a new URL.
 */
package com.callevik.attendee.legacy.checkout.utilities

import com.callevik.attendee.legacy.common.utilities.AffiliateCode

interface OnPageViewEventListener {

    fun backToCheckout()

    fun onOrderCancelled(destinationEventId: String, eventListing: AffiliateCode?)

    fun onOrderSuccess(destinationEventId: String, paypalDelay: Boolean)

    fun triggerNewURL(currentTicketUri: String, redirectionUri: String?)
}
