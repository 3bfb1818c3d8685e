package com.callevik.legacy.models.social

import androidx.room.ColumnInfo
import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

/**
 * Relevant information about Facebook social connections attending an Callevik event
 */
data class FacebookAttending(

    @SerializedName("facebook_event_id")
    @ColumnInfo(name = "facebook_event_id")
    val facebookEventId: String,

    @SerializedName("total_interested")
    @ColumnInfo(name = "total_interested")
    val totalInterested: Int,

    @SerializedName("total_attending")
    @ColumnInfo(name = "total_attending")
    val totalAttending: Int,

    /**
     * Returns true if the current authenticated user is interested in the given Facebook event
     */
    @SerializedName("you_are_interested")
    @ColumnInfo(name = "you_are_interested")
    val youAreInterested: Boolean,

    /**
     * Returns true if the current authenticated user is attending the given Facebook event
     */
    @SerializedName("you_are_attending")
    @ColumnInfo(name = "you_are_attending")
    val youAreAttending: Boolean,

    @SerializedName("friends_interested")
    @ColumnInfo(name = "friends_interested")
    val friendsInterested: Int,

    @SerializedName("friends_attending")
    @ColumnInfo(name = "friends_attending")
    val friendsAttending: Int,

    @SerializedName("top_friends")
    @ColumnInfo(name = "top_friends")
    var topFriendsJson: JsonArray
)
