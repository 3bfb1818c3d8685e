package com.callevik.abandoncart.model

/**
 * What the app keeps about a cart the user left in checkout: when it was left, the event (offer)
 * and how to show it. Every field defaults to null, so AbandonCartInfo() is the empty cart.
 */
data class AbandonCartInfo(
    val abandonedAt: String? = null,
    val eventName: String? = null,
    val imageUrl: String? = null,
    val offerId: String? = null,
    val locale: String? = null,
    val createdAtInSeconds: String? = null,
) {
    /**
     * The product of the cart is its event.
     */
    val productName: String?
        get() = eventName
}
