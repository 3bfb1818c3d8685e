/*
 * Pairs an attendee id with a delivery method from the common models package, filled by Gson and
 * parcelled through GsonParcelable. The class shares that type's simple name, so the field type is
 * written fully qualified. Equality and hashing cover both fields.
 */
package com.callevik.legacy.models.order

import android.os.Parcelable

import com.callevik.legacy.models.network.GsonParcelable
import com.google.gson.annotations.SerializedName

/**
 * Structure for an individual delivery method for an attendee.
 */
class DeliveryMethod : GsonParcelable() {
    @SerializedName("attendee_id")
    lateinit var attendeeId: String

    @SerializedName("delivery_method")
    var deliveryMethod: com.callevik.legacy.models.common.DeliveryMethod? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryMethod) return false

        if (attendeeId != other.attendeeId) return false
        if (deliveryMethod != other.deliveryMethod) return false

        return true
    }

    override fun hashCode(): Int {
        var result = attendeeId.hashCode()
        // A null delivery method adds 0, so two records with only an attendee id still hash alike.
        result = 31 * result + (deliveryMethod?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeliveryMethod(attendeeId=$attendeeId, deliveryMethod=$deliveryMethod)"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryMethod> = GsonParcelable.Creator(
            DeliveryMethod::class.java)
    }
}
