/*
 * Lists the affiliate codes the app can send or receive, with each constant bound by Gson to a
 * fixed wire string.
 */
package com.callevik.attendee.utilities

import com.google.gson.annotations.SerializedName

/**
 * Gson reads and writes the SerializedName strings, not the constant names, so renaming a constant
 * leaves the JSON form unchanged.
 */
enum class AffiliateCode {
    @SerializedName("ebeseadeeplink") DEEP_LINK,
    @SerializedName("eand") DEFAULT,
    @SerializedName("ebeseadestinationprofile") DESTINATION_PROFILE,
    @SerializedName("ebeseaeventlisting") EVENT_LISTING,
    @SerializedName("ebeseaeventticketlist") EVENT_TICKET_LIST,
    @SerializedName("ebeseafeed") FEED,
    @SerializedName("ebesealiked") LIKED,
    @SerializedName("ebeseasearch") SEARCH,
    @SerializedName("ebeseasearchbyid") SEARCH_BY_ID,
    @SerializedName("ebeseanotification") NOTIFICATION,
    @SerializedName("ebeseanotificationcenter") NOTIFICATION_CENTER,
    @SerializedName("ebeseaorganizerprofile") ORGANIZER_PROFILE
}
