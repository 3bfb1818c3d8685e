/*
 * Models the link between a user and their account at an external sign-in provider. Gson reads it
 * from JSON by the serialized names, and Room stores it as a row of "external_identity" keyed by
 * id. Every field is marked required by ApiContract. Provider values come from lowercase JSON
 * strings, and UNKNOWN has no serialized name and an empty displayName.
 */
package com.callevik.legacy.models.social

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.callevik.legacy.models.utilities.ApiContract
import com.google.gson.annotations.SerializedName

/**
 * The class-level ApiContract marks the whole entity as an API model, while each field's own
 * annotation sets that field's requirement.
 */
@ApiContract
@Entity(tableName = "external_identity")
data class ExternalIdentity(

    @SerializedName("id")
    @ColumnInfo(name = "id")
    @PrimaryKey
    @ApiContract(required = true)
    val id: String,

    @SerializedName("user_id")
    @ColumnInfo(name = "user_id")
    @ApiContract(required = true)
    val userId: String,

    @SerializedName("external_user_id")
    @ColumnInfo(name = "external_user_id")
    @ApiContract(required = true)
    val externalUserId: String,

    @SerializedName("external_provider")
    @ColumnInfo(name = "external_provider")
    @ApiContract(required = true)
    val provider: Provider
) {

    /**
     * Available providers for [ExternalIdentity]
     */
    enum class Provider(val displayName: String) {
        /**
         * Facebook
         */
        @SerializedName("facebook")
        FACEBOOK("facebook"),

        /**
         * As with FACEBOOK, one lowercase string serves as both the JSON value and displayName.
         */
        @SerializedName("google")
        GOOGLE("google"),

        /**
         * Use this when the deserialized [Provider] can't be interpreted as a value above.
         */
        UNKNOWN("")
    }
}
