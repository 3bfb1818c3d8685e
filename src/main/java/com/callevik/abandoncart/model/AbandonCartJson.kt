package com.callevik.abandoncart.model

import com.google.gson.Gson

/**
 * The cart info as the cart-abandoned event carries it: its fields by name, the product being the
 * event's name. Absent values are dropped when the event's properties are built.
 */
fun AbandonCartInfo.toCartAbandoned(): Map<String, String?> = mapOf(
    "abandonedAt" to abandonedAt,
    "productName" to productName,
    "imageUrl" to imageUrl,
    "offerId" to offerId,
    "locale" to locale,
    "createdAtInSeconds" to createdAtInSeconds,
)

fun Map<String, String?>.toJson(): String = Gson().toJson(this)

fun PurchaseCompletedInfo.toJson(): String = Gson().toJson(this)
