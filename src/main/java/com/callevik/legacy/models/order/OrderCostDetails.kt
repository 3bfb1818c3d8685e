/*
 * Holds a price, a display price and a list of cost detail entries read from JSON, and compares,
 * hashes and prints itself by those three values. The companion object hands the class to
 * GsonParcelable's Creator so Android can rebuild instances from parcels.
 */
package com.callevik.legacy.models.order

import android.os.Parcelable
import com.callevik.legacy.models.common.Price
import com.callevik.legacy.models.network.GsonParcelable
import com.google.gson.annotations.SerializedName

class OrderCostDetails(
        @SerializedName("price") private val price: Price,
        @SerializedName("display_price") private val displayPrice: Price,
        @SerializedName("cost_details") private val costDetails: List<Any> = listOf()
) : GsonParcelable() {

    // Gson constructor
    private constructor() : this(Price(), Price(), listOf())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderCostDetails) return false

        if (price != other.price) return false
        if (displayPrice != other.displayPrice) return false
        if (costDetails != other.costDetails) return false

        return true
    }

    /**
     * The three hashes are combined with the usual 31 multiplier. costDetails hashes its elements
     * in order, so the same items listed in another order give a different hash and also fail
     * equals.
     */
    override fun hashCode(): Int {
        var result = price.hashCode()
        result = 31 * result + displayPrice.hashCode()
        result = 31 * result + costDetails.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderCostDetails(price=$price, displayPrice=$displayPrice, costDetails=$costDetails)"
    }


    companion object {
        @JvmField val CREATOR = Creator(OrderCostDetails::class.java)
    }
}
