/*
 * Describes one delivery method offered for an event, with its countries and cutoff date, made
 * Parcelable through GsonParcelable.
 */
package com.callevik.legacy.models.event

import android.os.Parcelable

import com.callevik.legacy.models.common.DeliveryMethod
import com.callevik.legacy.models.network.GsonParcelable
import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * All three properties are nullable, so none of id, countries or cutoff_date is declared as
 * required.
 */
data class EventDeliveryMethod(
        @SerializedName("id")
        val id: DeliveryMethod?,
        @SerializedName("countries")
        val countries: List<String>?,
        @SerializedName("cutoff_date")
        val cutoffDate: Date?,
) : GsonParcelable() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(EventDeliveryMethod::class.java)
    }
}
