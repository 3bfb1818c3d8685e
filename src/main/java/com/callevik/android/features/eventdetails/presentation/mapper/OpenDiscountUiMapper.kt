/*
 * Translates the domain discount into display state: percent-off and amount-off keep their value
 * inside a content state, and no discount maps to the NoDiscount state.
 */
package com.callevik.android.features.eventdetails.presentation.mapper

import com.callevik.android.features.eventdetails.domain.model.OpenDiscount
import com.callevik.android.features.eventdetails.presentation.views.OpenDiscountContent
import com.callevik.android.features.eventdetails.presentation.views.OpenDiscountState

/**
 * The discount `value` is passed through unchanged. Only its kind decides which content type wraps
 * it.
 */
internal fun OpenDiscount.toUiModel(): OpenDiscountState =
    when (this) {
        is OpenDiscount.HasDiscount.PercentOff -> OpenDiscountState.Content(
            content = OpenDiscountContent.PercentageOff(value)
        )

        is OpenDiscount.HasDiscount.AmountOff -> OpenDiscountState.Content(
            content = OpenDiscountContent.AmountOff(value)
        )

        is OpenDiscount.NoDiscount -> OpenDiscountState.NoDiscount
    }
