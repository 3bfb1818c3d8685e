/*
 * Lets a host receive checkout page outcomes: order success, order cancellation, a new URL to
 * load, and a return to checkout.
 */
package com.callevik.attendee.checkout.utilities

import com.callevik.attendee.common.utilities.AffiliateCode

interface OnPageViewEventListener {
    fun onOrderSuccess(destinationEventId: String, paypalDelay: Boolean)
    fun onOrderCancelled(destinationEventId: String, eventListing: AffiliateCode)
    fun triggerNewURL(currentTicketUri: String, redirectionUri: String)
    fun backToCheckout()
}
