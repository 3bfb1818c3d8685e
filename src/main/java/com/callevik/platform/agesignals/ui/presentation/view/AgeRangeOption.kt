package com.callevik.platform.agesignals.ui.presentation.view

import com.callevik.platform.agesignals.ui.R

/**
 * Predefined age range options, each with a display string and its lower and upper age bounds.
 */
internal enum class AgeRangeOption(
    val stringResId: Int,
    val ageLower: Int,
    val ageUpper: Int
) {
    /**
     * Each upper bound equals the next option's lower bound, so an age of 12 or 18 falls within
     * two options.
     */
    ZERO_TO_TWELVE(
        stringResId = R.string.age_range_zero_to_twelve,
        ageLower = 0,
        ageUpper = 12
    ),
    TWELVE_TO_EIGHTEEN(
        stringResId = R.string.age_range_twelve_to_eighteen,
        ageLower = 12,
        ageUpper = 18
    ),
    /**
     * 100 is the only upper bound here for the open-ended top range.
     */
    OVER_EIGHTEEN(
        stringResId = R.string.age_range_over_eighteen,
        ageLower = 18,
        ageUpper = 100
    )
}
