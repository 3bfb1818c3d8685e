/*
 * Holds three identical pairs of composable lambdas that draw loading placeholders. In each pair,
 * the first lambda emits five rounded spacers filled with a brush. The second places those spacers
 * inside a FlowRow with horizontal padding, so they wrap onto further lines when the width runs
 * out. The pairs share no state and do not depend on one another.
 */
package com.callevik.android.features.search.presentation.composable.view.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.utilities.determineBrushForLoadingView
import com.google.accompanist.flowlayout.FlowRow

// Shimmer placeholder chips shown while filter details load; each row holds five chips of growing width.
@Suppress("ComposeModifierMissing", "ktlint:standard:function-naming")
object ComposableSingletonsFilterDetailLoadingViewKt {
    internal val lambda_1: @Composable () -> Unit = {
        repeat(5) {
            // Padding comes before clip and background, so the xSmall gap stays outside the
            // painted shape. Clip comes before background, so the brush fill takes the rounded
            // corners.
            Spacer(
                modifier = Modifier
                    .padding(Spacing.xSmall)
                    .height(Spacing.xxLarge)
                    .width(80.dp + (it % 10 * 10).dp)
                    .clip(RoundedCornerShape(Spacing.xLarge))
                    .background(determineBrushForLoadingView()),
            )
        }
    }
    internal val lambda_2: @Composable () -> Unit = {
        FlowRow(modifier = Modifier.padding(horizontal = Spacing.small)) {
            // Calling lambda_1 inside FlowRow's content lets the five chips flow left to right and
            // wrap to a new line when they exceed the available width.
            lambda_1()
        }
    }
    internal val lambda_3: @Composable () -> Unit = {
        repeat(5) {
            // This is the same chip recipe as lambda_1, so the widths again run from 80 to 120 dp.
            Spacer(
                modifier = Modifier
                    .padding(Spacing.xSmall)
                    .height(Spacing.xxLarge)
                    .width(80.dp + (it % 10 * 10).dp)
                    .clip(RoundedCornerShape(Spacing.xLarge))
                    .background(determineBrushForLoadingView()),
            )
        }
    }
    internal val lambda_4: @Composable () -> Unit = {
        FlowRow(modifier = Modifier.padding(horizontal = Spacing.small)) {
            lambda_3()
        }
    }
    internal val lambda_5: @Composable () -> Unit = {
        repeat(5) {
            // This is the same chip recipe as lambda_1, so the widths again run from 80 to 120 dp.
            Spacer(
                modifier = Modifier
                    .padding(Spacing.xSmall)
                    .height(Spacing.xxLarge)
                    .width(80.dp + (it % 10 * 10).dp)
                    .clip(RoundedCornerShape(Spacing.xLarge))
                    .background(determineBrushForLoadingView()),
            )
        }
    }
    internal val lambda_6: @Composable () -> Unit = {
        FlowRow(modifier = Modifier.padding(horizontal = Spacing.small)) {
            lambda_5()
        }
    }
}
