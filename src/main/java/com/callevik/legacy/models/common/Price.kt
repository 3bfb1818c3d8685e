package com.callevik.legacy.models.common

import android.text.TextUtils

import androidx.room.ColumnInfo

import com.callevik.legacy.models.utilities.ApiContract
import com.google.gson.annotations.SerializedName

import java.util.Locale

@ApiContract
data class Price(
        @ColumnInfo(name = "currency")
        @SerializedName("currency")
        private var internalCurrency: String? = null,

        @ColumnInfo(name = "value")
        @SerializedName("value")
        @ApiContract private var internalValue: Int = 0
) {

    override fun toString(): String {
        return String.format("<%s %s>", Price::class.java.simpleName, toApiFormat())
    }

    /**
     * Serialized as "currency,value" with US locale; e.g. USD and 1250 give "USD,1250".
     */
    fun toApiFormat() = String.format(Locale.US, "%s,%s", internalCurrency, internalValue)

    companion object {

        // Null input or a part count other than two gives null; a non-numeric value throws
        // NumberFormatException.
        fun fromApiFormat(format: String?): Price? {
            if (format == null) {
                return null
            }
            val parts = TextUtils.split(format, ",")
            return if (parts.size != 2) {
                null
            } else Price(parts[0], parts[1].toInt())
        }
    }
}
