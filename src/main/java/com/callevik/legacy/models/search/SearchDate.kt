/*
 * Date option sent with a search, holding a key plus English and localized display names.
 * loadSearchDate builds one from an entry of the Date enum, and equals and hashCode use all three
 * fields.
 */
package com.callevik.legacy.models.search

import android.content.Context
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.legacy.models.network.Flatten
import com.google.gson.annotations.SerializedName

class SearchDate(
    @SerializedName("key")
    var key: String,
    @SerializedName("display_name")
    private var displayNameEnglish: String,
    @Flatten("localized::display_name")
    private var displayNameLocalized: String?
) {

    companion object {

        /**
         * Returns null when the enum entry has no serialized name. Otherwise each hyphen in that
         * name becomes an underscore, so "a-b" gives the key "a_b". Both display names get the
         * same string from titleRes, resolved in the context's current locale.
         */
        fun loadSearchDate(context: Context, selectedDate: Date): SearchDate? {
            val searchDateEnum = Date.values().find { it == selectedDate }
            return searchDateEnum?.let { dateEnum ->
                dateEnum.getSerializedName()?.let {
                    SearchDate(
                        it.replace("-", "_"),
                        context.getString(selectedDate.titleRes),
                        context.getString(selectedDate.titleRes)
                    )
                }
            }
        }
    }

    /**
     * Compares all three fields, so two objects with the same key but different display names are
     * not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchDate) return false

        if (key != other.key) return false
        if (displayNameEnglish != other.displayNameEnglish) return false
        if (displayNameLocalized != other.displayNameLocalized) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + displayNameEnglish.hashCode()
        result = 31 * result + (displayNameLocalized?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchDate(key=$key, displayNameEnglish=$displayNameEnglish, displayNameLocalized=$displayNameLocalized)"
    }
}
