/*
 * A data class that is both a Room entity stored in the remote_tweaks table and a Gson model whose
 * fields are read through their SerializedName keys, with the same key passed to FirebaseModel.
 * Each tweak pairs a Boolean value with build-number, version and feature-flag data. Name is the
 * primary key, so the table holds at most one row per name. isDeleted has no SerializedName, so
 * Gson falls back to the field name isDeleted.
 */
package com.callevik.attendee.legacy.sync.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.callevik.legacy.models.utilities.ApiContract
import com.callevik.legacy.models.utilities.FirebaseModel
import com.google.gson.annotations.SerializedName

/**
 * This class holds remote tweaks called toggle
 * these tweaks are read from our firebase remote location
 */
@FirebaseModel(key = "remote_tweaks")
@Entity(tableName = "remote_tweaks")
data class RemoteTweak(
        /**
         * Name of the tweak
         */
        @ApiContract(required = true)
        @SerializedName("name")
        @ColumnInfo(name = "name")
        @PrimaryKey
        val name: String,

        /**
         * Value of the tweak
         */
        @SerializedName("value")
        @ColumnInfo(name = "value")
        val value: Boolean,

        @ColumnInfo(name = "is_deleted")
        val isDeleted: Boolean,

        @SerializedName("buildNumber")
        @ColumnInfo(name = "buildNumber")
        val buildNumber: Int,

        /**
         * feature flag key
         */
        @SerializedName("feature_flag")
        @ColumnInfo(name = "featureFlag")
        val featureFlag: String?,

        @SerializedName("version")
        @ColumnInfo(name = "version")
        val version: Int
) {
    /**
     * Each constant maps to a snake_case JSON string through SerializedName, so Gson reads
     * "show_app_rater" as SHOW_APP_RATER. The name column stays a plain String and is not typed as
     * TweakKey.
     */
    enum class TweakKey {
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
        SHOW_NEW_LABEL_PROFILE
    }
}
