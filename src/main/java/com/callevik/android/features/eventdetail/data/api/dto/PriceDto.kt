package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

/**
 * DTO for a price coming from the API
 *
 * [toApiFormat] renders it as the "api format" string of `"<currency_code>,<value_in_minor_currency_units>"`
 *
 * Example:
 *      "currency": "BRL",
 *      "value": 8000,
 *      "actualCurrency": "BRL",
 *
 * [internalCurrency] is the [java.util.Currency] code
 * [actualCurrency] is the code provided by the API, defaulting to [internalCurrency] or an empty string
 * [internalValue] is the unit amount of the given currency, which can be converted into a human-readable format using [value]
 */
@JsonClass(generateAdapter = true)
data class PriceDto(
    @Json(name = "currency") var internalCurrency: String? = null,
    @Json(name = "value") val internalValue: Int = 0
) {
    /**
     * Starts as a copy of internalCurrency, or "" when that is null. Later writes go through the
     * setter below.
     */
    var actualCurrency: String = internalCurrency ?: ""
        set(value) {
            field = value
            // Setting actualCurrency also overwrites internalCurrency, so value and toApiFormat
            // follow the new code.
            internalCurrency = value
        }

    fun toApiFormat(): String {
        // Locale.US keeps the output independent of the device locale. For example, BRL with 8000
        // gives "BRL,8000".
        return String.format(Locale.US, "%s,%s", internalCurrency, internalValue)
    }

    val isZero get() = internalValue == 0

    /** converts the [unit units][internalValue] into a human-readable amount (minor currency units divided by currency scales) */
    val value: BigDecimal
        get() = internalCurrency?.let {
            // BRL has 2 fraction digits, so 8000 becomes 80.00. Currency.getInstance throws
            // IllegalArgumentException for a code that is not ISO 4217, including "".
            val scale = Currency.getInstance(actualCurrency).defaultFractionDigits
            BigDecimal(internalValue).movePointLeft(scale)
        } ?: when (internalValue != 0) {
            // A null currency is accepted only with a zero value, which yields BigDecimal.ZERO.
            true -> throw AssertionError("null currency and non-zero value")
            false -> BigDecimal.ZERO
        }

    override fun toString() = String.format(
        "<%s %s>",
        PriceDto::class.java.simpleName,
        toApiFormat()
    )

    companion object
}
