package com.callevik.android.features.eventdetails.presentation.views

/**
 * Defines the discount values to be displayed.
 */
sealed class OpenDiscountContent(val displayValue: String) {
    /**
     * Discount in percentage off value.
     */
    class PercentageOff(value: Int) : OpenDiscountContent("$value%")

    /**
     * Discount in Amount off value.
     */
    class AmountOff(value: String) : OpenDiscountContent(value)
}
