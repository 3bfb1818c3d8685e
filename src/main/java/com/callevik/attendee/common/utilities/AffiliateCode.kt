/*
 * Gson reads and writes each origin code as the string in its SerializedName annotation, not as
 * the constant's Kotlin name.
 */
package com.callevik.attendee.common.utilities

import com.google.gson.annotations.SerializedName

/**
 * Enum used to represent the affiliate codes applicable in Android. These
 * denote where a user generated action originated from.
 */
enum class AffiliateCode {
    /**
     * Renaming a constant keeps JSON unchanged, but editing an annotation string does not. Stored
     * or exchanged data carrying the old string then no longer maps to the constant, and Gson
     * yields null for it.
     */
    @SerializedName("ebeseadeeplink")
    DEEP_LINK,

    @SerializedName("eand")
    DEFAULT,

    @SerializedName("ebeseadestinationprofile")
    DESTINATION_PROFILE,

    @SerializedName("ebeseaeventlisting")
    EVENT_LISTING,

    @SerializedName("ebeseaeventticketlist")
    EVENT_TICKET_LIST,

    @SerializedName("ebeseafeed")
    FEED,

    @SerializedName("ebesealiked")
    LIKED,

    @SerializedName("ebeseasearch")
    SEARCH,

    @SerializedName("ebeseasearchbyid")
    SEARCH_BY_ID,

    @SerializedName("ebeseanotification")
    NOTIFICATION,

    @SerializedName("ebeseanotificationcenter")
    NOTIFICATION_CENTER,

    @SerializedName("ebeseaorganizerprofile")
    ORGANIZER_PROFILE,

    @SerializedName("ebeseaorganizationprofile")
    ORGANIZATION_PROFILE,

    @SerializedName("ebeseacollection")
    COLLECTION,

    @SerializedName("ebespnandroidabacartpush")
    ABANDONED_CART
}
