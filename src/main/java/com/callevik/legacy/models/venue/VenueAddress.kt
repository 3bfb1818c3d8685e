/*
 * Gson-mapped address in which every part is optional and defaults to null, so a partial JSON
 * object still parses. It is Parcelable through GsonParcelable.
 */
package com.callevik.legacy.models.venue

import android.os.Parcelable
import com.callevik.legacy.models.network.GsonParcelable
import com.google.gson.annotations.SerializedName

/**
 * A postal address as the API writes it (venue, shipping and survey addresses).
 */
data class VenueAddress(
    @SerializedName("address_1") val address1: String? = null,
    @SerializedName("address_2") val address2: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("region") val region: String? = null,
    @SerializedName("postal_code") val postalCode: String? = null,
    @SerializedName("country") val country: String? = null,
) : GsonParcelable() {

    /**
     * Android's Parcelable machinery reads a static CREATOR field, which JvmField exposes here.
     * GsonParcelable.Creator is built for this class.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(VenueAddress::class.java)
    }
}
