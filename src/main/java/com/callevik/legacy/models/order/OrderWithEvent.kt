/*
 * Pairs an event with an order as one API object whose public id is the order's id. Equality,
 * hashing and toString all read both lateinit fields, so Gson must fill order and event first.
 * Reading an unset lateinit throws UninitializedPropertyAccessException.
 */
package com.callevik.legacy.models.order

import android.os.Parcelable
import com.callevik.legacy.models.event.Event
import com.callevik.legacy.models.network.ApiObject
import com.callevik.legacy.models.network.GsonParcelable
import com.google.gson.annotations.SerializedName

class OrderWithEvent : GsonParcelable(), ApiObject
{
    @SerializedName("event") private lateinit var event: Event
    @SerializedName("order") private lateinit var order: Order

    // This delegates to the order, so it also throws if order was never set.
    override val publicObjectId: String get() {
        return order.orderId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderWithEvent) return false

        if (order != other.order) return false
        if (event != other.event) return false

        return true
    }

    override fun hashCode(): Int {
        var result = order.hashCode()
        result = 31 * result + event.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderWithEvent(order=$order, event=$event)"
    }

    companion object {
        @JvmField val CREATOR = GsonParcelable.Creator(OrderWithEvent::class.java)
    }
}
