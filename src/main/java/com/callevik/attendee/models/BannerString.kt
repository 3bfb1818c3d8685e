/*
 * Banner payload that pairs a type string with localized Strings read by Gson. It is parcelable
 * through GsonParcelable.
 */
package com.callevik.attendee.models

import android.os.Parcelable
import com.callevik.models.network.GsonParcelable
import com.google.gson.annotations.SerializedName

class BannerString(
        var bannerType: BannerType,
        @SerializedName("type")
        val type: String,
        @SerializedName("string")
        val string: Strings) : GsonParcelable() {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<*> = Creator(BannerString::class.java)
    }
}
