/*
 * Gson maps widget and external, while OTHER has no SerializedName and matches only the JSON
 * string OTHER.
 */
package com.callevik.legacy.models.common

import com.google.gson.annotations.SerializedName

enum class CheckoutFlow {
    @SerializedName("widget") WIDGET,
    @SerializedName("external") EXTERNAL,
    OTHER
}
