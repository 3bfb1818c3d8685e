package com.callevik.attendee.legacy.common.utilities

import com.google.gson.annotations.SerializedName

/**
 * Gson reads and writes each constant by its SerializedName string, not by its Kotlin name, so
 * renaming a constant is safe but changing an annotation value changes the JSON. Unknown strings
 * do not map to any constant.
 */
enum class AffiliateCode {

    /**
     * The affiliate code value for deep link.
     */
    @SerializedName("ebeseadeeplink")
    DEEP_LINK,

    /**
     * The default affiliate code value.
     */
    @SerializedName("eand")
    DEFAULT,

    /**
     * The affiliate code value for destination profile.
     */
    @SerializedName("ebeseadestinationprofile")
    DESTINATION_PROFILE,

    /**
     * The affiliate code value for event listing.
     */
    @SerializedName("ebeseaeventlisting")
    EVENT_LISTING,

    /**
     * The affiliate code value for event ticket list.
     */
    @SerializedName("ebeseaeventticketlist")
    EVENT_TICKET_LIST,

    /**
     * The affiliate code value for feed.
     */
    @SerializedName("ebeseafeed")
    FEED,

    /**
     * The affiliate code value for liked.
     */
    @SerializedName("ebesealiked")
    LIKED,

    /**
     * The affiliate code value for search.
     */
    @SerializedName("ebeseasearch")
    SEARCH,

    /**
     * The affiliate code value for search by id.
     */
    @SerializedName("ebeseasearchbyid")
    SEARCH_BY_ID,

    /**
     * The affiliate code value for notification.
     */
    @SerializedName("ebeseanotification")
    NOTIFICATION,

    /**
     * The affiliate code value for notification center.
     */
    @SerializedName("ebeseanotificationcenter")
    NOTIFICATION_CENTER,

    /**
     * The affiliate code value for organizer profile.
     */
    @SerializedName("ebeseaorganizerprofile")
    ORGANIZER_PROFILE,

    /**
     * The affiliate code value for organization profile.
     */
    @SerializedName("ebeseaorganizationprofile")
    ORGANIZATION_PROFILE,

    /**
     * The affiliate code value for collection.
     */
    @SerializedName("ebeseacollection")
    COLLECTION,

    /**
     * The affiliate code value for Abandoned Cart push notification
     */
    @SerializedName("ebespnandroidabacartpush")
    ABANDONED_CART
}
