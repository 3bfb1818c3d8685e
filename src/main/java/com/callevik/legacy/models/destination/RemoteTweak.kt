/*
 * A remote feature toggle stored as a Room row in "remote_tweaks" and tagged as a Firebase model
 * under the same key. Name is the primary key, so there is one row per name, and ApiContract marks
 * it required. JSON fields map through SerializedName. isDeleted has no SerializedName, so Gson
 * reads it under its field name. TweakKey lists the known toggle names with their wire strings.
 */
package com.callevik.legacy.models.destination

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.callevik.legacy.models.utilities.ApiContract
import com.callevik.legacy.models.utilities.FirebaseModel
import com.google.gson.annotations.SerializedName

/**
 * Toggle features on and off remotely
 */
@FirebaseModel(key = "remote_tweaks")
@Entity(tableName = "remote_tweaks")
data class RemoteTweak (

        @PrimaryKey
        @ApiContract(required = true)
        @ColumnInfo(name = "name")
        @SerializedName("name")
        val name: String,
        @ColumnInfo(name = "value")
        @SerializedName("value")
        val value: Boolean,
        @ColumnInfo(name = "is_deleted") val isDeleted: Boolean = false,
        @ColumnInfo(name = "buildNumber")
        @SerializedName("buildNumber")
        val buildNumber: Int = 0,
        @ColumnInfo(name = "featureFlag")
        @SerializedName("feature_flag")
        val featureFlag: String? = null,
        @ColumnInfo(name = "version")
        @SerializedName("version")
        val version: Int = 0
) {

    /**
     * Keep stops the shrinker from removing or renaming these constants, which Gson resolves by
     * reflection.
     */
    @Keep
    enum class TweakKey {
        /**
         * Gson matches each constant by its lowercase serialized string, not by its Kotlin name.
         */
        @SerializedName("test")
        TEST,
        @SerializedName("show_new_credits_label")
        SHOW_NEW_CREDITS_LABEL,
        @SerializedName("show_app_rater")
        SHOW_APP_RATER,
        @SerializedName("show_new_label_feed")
        SHOW_NEW_LABEL_FEED,
        @SerializedName("show_new_label_search")
        SHOW_NEW_LABEL_SEARCH,
        @SerializedName("show_new_label_favorites")
        SHOW_NEW_LABEL_FAVORITES,
        @SerializedName("show_new_label_tickets")
        SHOW_NEW_LABEL_TICKETS,
        @SerializedName("show_new_label_profile")
        SHOW_NEW_LABEL_PROFILE,
    }
}
