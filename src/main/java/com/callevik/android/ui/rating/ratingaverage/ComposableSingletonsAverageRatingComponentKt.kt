/*
 * Defines one composable lambda that draws AverageRatingComponent with the fixed values "4.9" and
 * "234k" and an empty tap handler, giving a ready-made sample to reuse.
 */
package com.callevik.android.ui.rating.ratingaverage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.rating.ratingaverage.model.RatingUI

/**
 * The background is applied before the padding, so the themed colour also fills the padded margin.
 */
object `ComposableSingletons$AverageRatingComponentKt` {

    /**
     * Sample average rating component with a fixed rating and a no-op tap handler.
     */
    internal val lambda_1: @Composable () -> Unit = {
        AverageRatingComponent(
            ratingUI = RatingUI("4.9", "234k"),
            modifier = Modifier
                .background(EBTheme.colors.background)
                .padding(Spacing.small),
            onRatingTapped = {},
        )
    }
}
