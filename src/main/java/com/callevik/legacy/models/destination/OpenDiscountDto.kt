/*
 * Describes one discount code as read from JSON through Gson, with each Kotlin property mapped to
 * its wire field name by SerializedName.
 */
package com.callevik.legacy.models.destination

import com.callevik.legacy.models.utilities.ApiContract
import com.google.gson.annotations.SerializedName

/**
 * Only destinationId is flagged required through ApiContract; percentOff and amountOff are
 * strings, and either may be absent.
 */
data class OpenDiscountDto(
        @ApiContract(required = true) @SerializedName("id") val destinationId: String,
        @SerializedName("code") val code: String,
        @SerializedName("percent_off") val percentOff: String? = null,
        @SerializedName("amount_off") val amountOff: String? = null,
        @SerializedName("quantity_available") val quantityAvailable: Int,
        @SerializedName("quantity_sold") val quantitySold: Int,
        @SerializedName("start_date") val startDate: String? = null,
        @SerializedName("end_date") val endDate: String? = null)
