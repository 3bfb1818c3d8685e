/*
 * Draws a placeholder for the interests list while it loads: forty rounded pills of varying width,
 * laid out in a wrapping row and filled with one shared brush.
 */
package com.callevik.android.features.userinterests.presentation.composable.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import com.callevik.android.features.userinterests.presentation.util.UserInterestsHelper
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.utilities.determineBrushForLoadingView
import com.google.accompanist.flowlayout.FlowRow

@Composable
fun UserInterestsLoadingView() {
    // The brush comes from determineBrushForLoadingView, and every pill is painted with that same
    // brush.
    UserInterestsLoadingItemsView(brush = determineBrushForLoadingView())
}

@Composable
fun UserInterestsLoadingItemsView(
    brush: Brush
) {
    FlowRow {
        // Each pill's width comes from its index via determineSize, times 10 plus 80 dp. A size of
        // 3 gives 3 * 10 + 80 = 110 dp, so the pills differ in width and wrap unevenly.
        repeat(40) { index ->
            Spacer(
                modifier = Modifier
                    .padding(Spacing.small)
                    .height(Spacing.xxLarge)
                    .width(UserInterestsHelper.run { index.determineSize() }.times(10).plus(80).dp)
                    .clip(RoundedCornerShape(Spacing.xLarge))
                    .fillMaxWidth(0.5f)
                    .background(brush)
            )
        }
    }
}
