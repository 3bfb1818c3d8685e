package com.callevik.shared.utilities

import android.text.TextUtils
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.models.common.Price
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.util.regex.Pattern

class CurrencyUtils {
    companion object {
        /**
         * Formats currency strings according to locale. Trims trailing zeroes and adds a currency
         * symbol if necessary.
         *
         * @param currencyName string value corresponding to currency, can be symbol ($, GBP) or
         * abbreviation (USD, EUR)
         * @param value value to format
         * @param roundUp do we round up to nearest currency unit?
         * @param trimTrailingZeros do we trim all zeros after the decimal point or not?
         * @return A properly formatted currency string
         */
        fun formatCurrency(
            currencyName: String,
            value: BigDecimal,
            roundUp: Boolean,
            trimTrailingZeros: Boolean,
            includeSymbol: Boolean = true,
        ): String {
            var _value = value
            var decimalDigits: Int
            // ROUND_CEILING rounds toward positive infinity: 12.01 becomes 13, but -12.99 becomes
            // -12.
            if (roundUp) {
                decimalDigits = 0
                _value = _value.setScale(decimalDigits, BigDecimal.ROUND_CEILING)
            } else {
                // Names that are not ISO codes, such as "$", fall back to 2 fraction digits
                // instead of failing.
                try {
                    val currency = Currency.getInstance(currencyName)
                    decimalDigits = currency.defaultFractionDigits
                } catch (e: IllegalArgumentException) {
                    ELog.e("can't parse currency name $currencyName", e)
                    decimalDigits = 2
                } catch (e: NullPointerException) {
                    ELog.e("can't parse currency name $currencyName", e)
                    decimalDigits = 2
                }
            }

            val numberFormat = NumberFormat.getInstance(Locale.getDefault())
            numberFormat.maximumFractionDigits = if (trimTrailingZeros && roundUp) 0 else decimalDigits
            numberFormat.minimumFractionDigits = if (trimTrailingZeros && roundUp) 0 else decimalDigits

            // Split currency symbol and sign from the number, then reassemble at the end
            var formatted = numberFormat.format(_value.abs())

            if (includeSymbol) {
                formatted = getCurrencySymbol(currencyName) + formatted
            }

            // Prepended after the symbol, giving "-$5.00" rather than "$-5.00".
            if (_value.toDouble() < 0) {
                formatted = "-" + formatted
            }

            // Drops only a fraction made entirely of zeros at the end: "$5.00" becomes "$5", while
            // "$5.50" is kept.
            if (trimTrailingZeros && !roundUp) {
                val pattern =
                    Pattern.quote(DecimalFormatSymbols.getInstance(Locale.getDefault()).decimalSeparator.toString()) + "0+$"
                val regex = Regex(pattern)
                formatted = formatted.replace(regex, "")
            }

            return formatted
        }

        /**
         * Formats a price with its currency's symbol and minor digits, e.g. USD 1250 as "$12.50"; a
         * zero price gives "" when [freeAsEmptyString] is set.
         */
        fun formatPrice(centsValue: Price, freeAsEmptyString: Boolean = false): String =
            if (freeAsEmptyString && centsValue.isZero()) {
                ""
            } else {
                formatCurrency(centsValue.currency, centsValue.value, roundUp = false, trimTrailingZeros = false)
            }

        /**
         * @param currencyName string value corresponding to currency, can be symbol ($, £, CA$) or
         * abbreviation (USD, EUR)
         * @return A user-friendly symbol
         */
        fun getCurrencySymbol(currencyName: String): String {
            val locale = Locale.getDefault()
            val symbol = try {
                val currency = Currency.getInstance(currencyName)
                val displayedSymbol = currency.getSymbol(locale)
                // When the locale gives back the input unchanged, currency.symbol is used instead.
                if (TextUtils.equals(displayedSymbol, currencyName)) {
                    currency.symbol
                } else {
                    displayedSymbol
                }
            } catch (e: IllegalArgumentException) {
                ELog.e("can't parse currency name $currencyName", e)
                // Unparseable names such as "$" or "CA$" pass through uppercased.
                currencyName.uppercase(locale)
            } catch (e: NullPointerException) {
                ELog.e("can't parse currency name $currencyName", e)
                currencyName.uppercase(locale)
            }
            val symbolWithoutSpaces = symbol.replace(Regex("\\s"), "")
            // A symbol ending in a word character gets a trailing space so it does not run into
            // the digits: "USD" becomes "USD ", "$" stays "$".
            return when (symbolWithoutSpaces.matches(Regex(".*\\w$"))) {
                true -> "$symbolWithoutSpaces "
                false -> symbolWithoutSpaces
            }
        }
    }
}
