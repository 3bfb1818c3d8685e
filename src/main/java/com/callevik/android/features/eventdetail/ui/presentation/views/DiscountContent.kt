/*
 * Models a discount in four kinds; only the two open kinds carry a display string.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

sealed class DiscountContent {

    sealed class OpenDiscountContent(val displayValue: String) : DiscountContent() {
        /**
         * Appends a percent sign, so 15 displays as "15%".
         */
        class PercentageOff(value: Int) : OpenDiscountContent("$value%")
        class AmountOff(value: String) : OpenDiscountContent(value)
    }

    data object BogoDiscountContent : DiscountContent()
    data object EarlyBirdDiscountContent : DiscountContent()
}
