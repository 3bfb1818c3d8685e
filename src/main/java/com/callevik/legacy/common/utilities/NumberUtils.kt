/*
 * Formats an integer with the grouping rules of the device's default locale, for example 1234567
 * as 1,234,567 under US English.
 */
package com.callevik.legacy.common.utilities

import java.text.NumberFormat
import java.util.Locale

class NumberUtils {
    companion object {
        fun formatNumber(number: Int) =
            NumberFormat.getNumberInstance(Locale.getDefault())
                .format(number)
    }
}
