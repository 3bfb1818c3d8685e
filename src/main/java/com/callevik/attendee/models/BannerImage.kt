/*
 * Maps banner image names read from JSON, through Gson's SerializedName, to the drawable resource
 * ids held in value.
 */
package com.callevik.attendee.models

import com.callevik.attendee.R
import com.google.gson.annotations.SerializedName

enum class BannerImage(val value: Int) {
    @SerializedName("favorites")
    FAVORITES(R.drawable.ic_new_favorites),
    @SerializedName("online_phone")
    ONLINE_PHONE(R.drawable.ic_online_tickets_header),
    @SerializedName("italic_sign")
    ITALIC_SIGN(R.drawable.ic_italic_chunky_48dp),
    /**
     * The JSON name collections_empty_state maps to the CREATOR_COLLECTIONS constant.
     */
    @SerializedName("collections_empty_state")
    CREATOR_COLLECTIONS(R.drawable.collections_empty_state)
}
