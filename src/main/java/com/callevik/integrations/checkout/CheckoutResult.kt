package com.callevik.integrations.checkout

/**
 * The messages the checkout page posts to the app (PostMessageReceiver.postMessage).
 */
enum class CheckoutResult(val serializedName: String) {
    PAGE_LOADED("page_loaded"),
    PLACED("placed"),
    CANCELLED("cancelled"),
    UNKNOWN(""),
}
