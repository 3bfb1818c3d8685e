/*
 * Holds a price as a currency code plus an integer amount in minor units; these two properties are
 * the ones mapped to JSON. value scales the integer down by the currency's default fraction
 * digits, and the secondary constructor scales a BigDecimal back up. add sums two prices of the
 * same currency in major units and converts the result back.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

/**
 * A price in a currency.
 *
 * The amount is stored as an [Int] in the currency's minor units and converted to a [BigDecimal] through [value].
 */
@JsonClass(generateAdapter = true)
public data class PriceDto public constructor(
  @Json(name = "currency")
  public var internalCurrency: String? = null,

  @Json(name = "value")
  public var internalValue: Int = 0
) {
  /**
   * Seeded from internalCurrency at construction, with null becoming an empty string. Its setter
   * also writes internalCurrency.
   */
  public var actualCurrency: String = internalCurrency ?: ""
    public set(value) {
      internalCurrency = value
      field = value
    }

  public constructor(currency: String?, value: BigDecimal) : this(currency,
      calculateValue(currency = currency, value = value))

  /**
   * Example: USD has 2 default fraction digits, so an internalValue of 1999 gives 19.99.
   * Currency.getInstance throws IllegalArgumentException for a code it does not know.
   */
  public val value: BigDecimal get() {
    if (internalCurrency == null) {
      if (internalValue != 0) {
        throw AssertionError("null currency and non-zero value")
      }
      return BigDecimal.ZERO
    }
    val scale = Currency.getInstance(actualCurrency).defaultFractionDigits
    val valueBigDecimal = BigDecimal(internalValue)
    return valueBigDecimal.movePointLeft(scale)
  }

  public val isZero: Boolean public get() = internalValue == 0

  /**
   * Joins the currency and the minor-unit amount with a comma, for example USD,1999. Locale.US
   * fixes the digit formatting.
   */
  public fun toApiFormat(): String {
    return String.format(Locale.US, "%s,%s", internalCurrency, internalValue)
  }

  public fun add(price: PriceDto): PriceDto {
    if (actualCurrency != price.actualCurrency) {
      throw IllegalArgumentException(String.format(
          "currency mismatch (" + internalCurrency + " vs " + price.internalCurrency + ")"))
    }
    val currency = actualCurrency
    // Sums in major units, then converts back to minor units through the secondary constructor;
    // two prices without a currency add up to a zero price without one.
    val value = price.value.add(this.value)
    return if (currency.isEmpty()) PriceDto() else PriceDto(currency, value)
  }

  public override fun toString(): String =
      String.format("<%s %s>", javaClass.simpleName, toApiFormat())

  /**
   * Compares only internalCurrency and internalValue, so actualCurrency plays no part. hashCode
   * mixes the same two values.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
        return true
    }
    if (other !is PriceDto) {
        return false
    }
    if (internalCurrency != other.internalCurrency) {
        return false
    }
    if (internalValue != other.internalValue) {
        return false
    }
    return true
  }

  public override fun hashCode(): Int {
    var result = internalCurrency?.hashCode() ?: 0
    result = 31 * result + (internalValue)
    return result
  }

  public companion object {
    /**
     * Moves the decimal point right by the fraction digits and drops any remainder: USD 19.999
     * becomes 1999. A result outside the Int range makes Integer.valueOf throw
     * NumberFormatException.
     */
    private fun calculateValue(currency: String?, value: BigDecimal): Int {
      if (currency == null && value == BigDecimal.ZERO) {
        throw NullPointerException("currency is null")
      }
      val scale = Currency.getInstance(currency).defaultFractionDigits
      return Integer.valueOf(value.movePointRight(scale).toBigInteger().toString())
    }
  }
}
