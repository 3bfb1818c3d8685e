/*
 * Stores a money amount as a currency code plus an integer in minor units, in Room columns and
 * JSON fields. It converts between that pair, BigDecimal major units and a comma-separated string.
 */
package com.callevik.legacy.models.common

import android.text.TextUtils

import androidx.room.ColumnInfo

import com.callevik.legacy.models.utilities.ApiContract
import com.google.gson.annotations.SerializedName

import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

@ApiContract
data class Price(
        @ColumnInfo(name = "currency")
        @SerializedName("currency")
        var internalCurrency: String? = null,

        @ColumnInfo(name = "value")
        @SerializedName("value")
        @ApiContract var internalValue: Int = 0
) {

    /** An amount in the currency's major unit, e.g. USD and 12.34 are stored as 1234. */
    constructor(currency: String?, value: BigDecimal) :
        this(currency, value.movePointRight(Currency.getInstance(currency).defaultFractionDigits).intValueExact())

    /**
     * Empty when no currency is set. In that case value reads as zero whatever internalValue
     * holds.
     */
    val currency: String
        get() = internalCurrency ?: ""

    /** The amount in the currency's major unit: 1234 in USD is 12.34, 500 in JPY is 500. */
    val value: BigDecimal
        get() = internalCurrency?.let { BigDecimal(internalValue).movePointLeft(Currency.getInstance(it).defaultFractionDigits) }
            ?: BigDecimal.ZERO

    /**
     * Checks only the stored minor units, so the result is the same with or without a currency.
     */
    fun isZero() = internalValue == 0

    override fun toString(): String {
        return String.format("<%s %s>", Price::class.java.simpleName, toApiFormat())
    }

    fun toApiFormat() = String.format(Locale.US, "%s,%s", internalCurrency, internalValue)

    companion object {

        // Inverse of toApiFormat: "USD,1234" gives USD with 1234. Null input, or text that does
        // not split into exactly two parts, gives null. A non-integer second part makes toInt
        // throw NumberFormatException.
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
