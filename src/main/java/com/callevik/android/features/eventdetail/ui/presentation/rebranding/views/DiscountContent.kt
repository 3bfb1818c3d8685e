package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

/**
 * Contract to be able to populate the discount views with
 * different type of content to display
 */
sealed class DiscountContent {

    /**
     * Holds the string shown for a discount that has a value.
     */
    sealed class OpenDiscountContent(val displayValue: String) : DiscountContent() {
        /**
         * Appends a percent sign, so 20 displays as "20%".
         */
        class PercentageOff(value: Int) : OpenDiscountContent("$value%")
        /**
         * Shown exactly as given, so any currency formatting happens before this.
         */
        class AmountOff(value: String) : OpenDiscountContent(value)
    }

    data object EarlyBirdDiscountContent : DiscountContent()

    data object BogoDiscountContent : DiscountContent()
}
