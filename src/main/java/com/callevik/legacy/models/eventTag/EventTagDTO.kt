/*
 * Holds one event tag decoded by Gson from JSON keys such as "tag", "prefix" and "display_name",
 * and compares, hashes and prints it by all four fields. Every property has a private setter, so
 * from outside the class values can only be written reflectively, as Gson does.
 */
package com.callevik.legacy.models.eventTag

import com.callevik.legacy.models.network.Flatten
import com.callevik.legacy.models.utilities.ApiContract
import com.google.gson.annotations.SerializedName

@ApiContract
class EventTagDTO {
    /**
     * tag and displayName are lateinit, so reading either before it is set throws, and equals,
     * hashCode and toString all read both.
     */
    @SerializedName("tag")
    @ApiContract(required = true)
    lateinit var tag: String
        private set

    /**
     * Stays null when the JSON carries no prefix.
     */
    @SerializedName("prefix")
    var prefix: TagType? = null
        private set

    @SerializedName("display_name")
    @ApiContract(required = true)
    lateinit var displayName: String
        private set

    @Flatten("localized::display_name")
    var localizedDisplayName: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is EventTagDTO -> return false
            tag != other.tag -> return false
            prefix != other.prefix -> return false
            displayName != other.displayName -> return false
            localizedDisplayName != other.localizedDisplayName -> return false
        }

        return true
    }

    /**
     * Starts from tag's hash and folds in each field with factor 31, using 0 for a null field, so
     * instances equal under equals hash alike.
     */
    override fun hashCode(): Int {
        var result = tag.hashCode()
        result = 31 * result + (prefix?.hashCode() ?: 0)
        result = 31 * result + displayName.hashCode()
        result = 31 * result + (localizedDisplayName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EventTagDTO(tag=$tag, prefix=$prefix, displayName=$displayName, localizedDisplayName=$localizedDisplayName)"
    }

}
