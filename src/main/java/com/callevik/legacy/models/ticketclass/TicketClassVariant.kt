/*
 * Describes one purchasable variant of a ticket class as read from JSON: its names, flags, prices,
 * delivery methods and quantity limits. Identity rests on variantId alone, so equals and hashCode
 * ignore every price, flag and limit.
 */
package com.callevik.legacy.models.ticketclass

import android.os.Parcelable

import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.legacy.models.common.DeliveryMethod
import com.callevik.legacy.models.common.Price
import com.callevik.legacy.models.network.GsonParcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, which Gson
 * uses; a field missing from the JSON keeps its default, so a variant is unavailable, needs at
 * least 1 ticket, has a per-order maximum of 0 and lists only the serialized name of
 * DeliveryMethod.ELECTRONIC unless the JSON says otherwise.
 */
class TicketClassVariant(
    @SerializedName("id")
    private val variantId: String? = null,

    @SerializedName("display_name")
    private val displayName: String? = null,

    @SerializedName("name")
    private val name: String? = null,

    @SerializedName("primary")
    private val isPrimary: Boolean = false,

    @SerializedName("free")
    private var isFree: Boolean = false,

    @SerializedName("unavailable")
    private val unavailable: Boolean = true,

    @SerializedName("code")
    private val code: String? = null,

    @SerializedName("total_cost")
    private val totalCost: Price? = null,

    @SerializedName("cost")
    private val cost: Price? = null,

    @SerializedName("color")
    private val color: String? = null,

    @SerializedName("original_total_cost")
    private val originalTotalCost: Price? = null,

    @SerializedName("original_fee")
    private val originalFee: Price? = null,

    @SerializedName("original_tax")
    private val originalTax: Price? = null,

    @SerializedName("delivery_methods")
    private var deliveryMethodsInternal: Set<String?> = mutableSetOf(DeliveryMethod.ELECTRONIC.getSerializedName()),

    @SerializedName("minimum_quantity")
    private var minimumQuantity: Int = 1,

    @SerializedName("maximum_quantity_per_order")
    private val maximumQuantityPerOrder: Int = 0,

    @SerializedName("include_fee")
    private val includeFee: Boolean = false

) : GsonParcelable() {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketClassVariant) {
            return false
        }

        // Two variants with null ids are equal, since null == null is true in Kotlin.
        return variantId == other.variantId
    }

    override fun hashCode(): Int {
        // Hashes variantId, the same field equals compares.
        return variantId?.hashCode() ?: 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(TicketClassVariant::class.java)
    }

}
