/*
 * Draws the bottom action panel for order confirmation: a column with a thin separator line across
 * its top edge, holding a primary and a secondary button. Each button hands its click to a
 * callback from the single OrderConfirmationNavigationListeners object. The one loading flag is
 * applied to both buttons, so they always share the same loading state. A preview shows the panel
 * inside MarmaladeTheme with empty callbacks.
 */
package com.callevik.android.features.orderconfirmation.ui.presentation.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.callevik.android.features.orderconfirmation.R
import com.callevik.android.language.core.ExcludeFromJacocoGeneratedReport
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.button.ButtonContent
import com.callevik.android.marmalade.button.MarmaladePrimaryButton
import com.callevik.android.marmalade.button.MarmaladeSecondaryButton
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.loading

@Suppress("LongMethod")
@Composable
internal fun OrderConfirmationNavigationPanel(
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    listeners: OrderConfirmationNavigationListeners
) {
    // The theme colour is read here, in composable scope, so the drawBehind lambda below can use
    // it.
    val separatorColor = MarmaladeTheme.semanticColors.core.border.base
    Column(
        modifier = modifier
            // Separator line along the top edge of the panel
            .drawBehind {
                // drawLine takes pixels, so the Dp spacing token is converted with the draw
                // scope's density.
                val strokeWidth = Spacing.xxSmall.toPx()
                // The line runs from (0, 0) to (width, 0). drawBehind comes before padding in the
                // chain, so the line spans the panel's full width, not the padded area. The stroke
                // is centred on y = 0.
                drawLine(
                    color = separatorColor,
                    start = Offset.Zero,
                    end = Offset(size.width, 0f),
                    strokeWidth = strokeWidth
                )
            }
            .padding(MarmaladeSpacing.large),
        verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.medium),
        horizontalAlignment = Alignment.Start
    ) {
        // This button and the one below use the same width, 48 dp height and loading modifier, so
        // they keep identical sizes. Their order in the Column puts view tickets above discover.
        MarmaladePrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .loading(loading, shape = CircleShape),
            onClick = listeners.onViewTicketsClicked,
            content = ButtonContent.Text {
                stringResource(id = R.string.order_confirmation_view_tickets_text)
            }
        )

        MarmaladeSecondaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .loading(loading, shape = CircleShape),
            onClick = listeners.onGoToDiscoverClicked,
            content = ButtonContent.Text {
                stringResource(id = R.string.order_confirmation_go_to_discover_text)
            }
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun NavigationPanelPreview() {
    MarmaladeTheme {
        // Only loading is left at its default of false, so the preview shows just the idle state.
        OrderConfirmationNavigationPanel(
            listeners = OrderConfirmationNavigationListeners(
                onGoToDiscoverClicked = {
                },
                onViewTicketsClicked = {
                }
            )
        )
    }
}
