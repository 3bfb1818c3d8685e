/*
 * Defines one composable lambda that draws CircularRatingBadge with the fixed rating "3.1", the
 * theme's background colour and normal padding. CircularRatingBadgePreview passes it to EBTheme
 * for both its light and dark previews.
 */
package com.callevik.android.ui.rating.ratingbadge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.dimension.Spacing

object `ComposableSingletons$CircularRatingBadgeKt` {

    /**
     * Sample circular rating badge shown by the previews.
     */
    internal val lambda_1: @Composable (() -> Unit) = {
        CircularRatingBadge(
            rating = "3.1",
            modifier = Modifier
                .background(EBTheme.colors.background)
                .padding(Spacing.normal),
        )
    }
}
