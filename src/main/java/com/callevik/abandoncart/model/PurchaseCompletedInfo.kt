package com.callevik.abandoncart.model

/**
 * The order a user has just completed, stored as a user tag.
 */
data class PurchaseCompletedInfo(
    val orderId: String,
    val eventId: String,
    val productName: String?,
    val timeAddedToCart: String,
    val localeToLanguageTag: String,
)
