/*
 * Callback contract through which checkout page handling reports order success or cancellation,
 * asks for a new URL to be loaded, or returns to the WebView checkout.
 */
package com.callevik.attendee.checkout

import com.callevik.attendee.utilities.AffiliateCode

interface OnPageViewEventListener {

    fun onOrderSuccess(destinationEventId: String, paypalDelay: Boolean)

    fun onOrderCancelled(destinationEventId: String, eventListing: AffiliateCode?)

    fun triggerNewURL(currentTicketUri: String, redirectionUri: String)

    /**
     * Back to the WebView checkout
     */
    fun backToCheckout()

}
