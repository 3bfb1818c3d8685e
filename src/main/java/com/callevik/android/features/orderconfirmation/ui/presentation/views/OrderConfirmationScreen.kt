/*
 * Builds the order confirmation screen from one OrderConfirmationState: a close button at top
 * right, a title and subtitle, a main image, and a card holding event and organizer details above
 * a view-tickets button. A follow toast is layered over this content. Both clicks go to the
 * lambdas in state.listeners, and most visible elements pass the same state to the loading
 * modifier. ViewTicketsCard is private and is used only by OrderConfirmationScreen, which hands it
 * the whole state.
 */
package com.callevik.android.features.orderconfirmation.ui.presentation.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.callevik.android.features.orderconfirmation.R
import com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel.OrderConfirmationState
import com.callevik.android.features.organizer.FollowToast
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.button.ButtonContent
import com.callevik.android.marmalade.button.MarmaladePrimaryButton
import com.callevik.android.marmalade.dimension.MarmaladeRadii
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodyLarge
import com.callevik.android.marmalade.typography.MarmaladeTitleMediumBold
import com.callevik.android.ui.loading

@Composable
fun OrderConfirmationScreen(
    modifier: Modifier = Modifier,
    state: OrderConfirmationState,
) {
    // Bottom padding is zero here because the gap below the content comes from the xLarge bottom
    // padding that ViewTicketsCard receives.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MarmaladeTheme.colors.background)
            .padding(
                start = MarmaladeSpacing.medium,
                top = MarmaladeSpacing.xXXLarge,
                end = MarmaladeSpacing.medium,
                bottom = 0.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // align(Alignment.End) overrides the column's Start alignment for this child only, so the
        // 48dp button sits at the right edge. The button is then clipped to a circle.
        IconButton(
            onClick = state.listeners.onCloseClicked,
            modifier = Modifier
                .size(48.dp)
                .align(Alignment.End)
                .clip(CircleShape),
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                tint = MarmaladeTheme.semanticColors.core.foreground.base,
            )
        }
        // The Box stacks FollowToast on top of the content column, because Box draws its later
        // children above earlier ones.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // SpaceBetween keeps the title block at the top and the tickets card at the bottom,
            // with the image between them.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // state.title() is called on every recomposition, so its text follows whatever
                    // state is passed in.
                    MarmaladeTitleMediumBold(
                        text = state.title(),
                        modifier = Modifier
                            .padding(top = MarmaladeSpacing.medium)
                            .loading(state = state, shape = CircleShape),
                        color = MarmaladeTheme.semanticColors.core.foreground.base,
                        textAlign = TextAlign.Left,
                    )
                    MarmaladeBodyLarge(
                        text = stringResource(id = R.string.order_confirmation_see_you_there),
                        modifier = Modifier
                            .padding(top = MarmaladeSpacing.xXXSmall)
                            .loading(state = state, shape = CircleShape),
                        color = MarmaladeTheme.semanticColors.core.foreground.secondary,
                        textAlign = TextAlign.Left,
                    )
                }
                // weight(1f, false) lets the image use the remaining height without forcing it to
                // fill that height. On a short screen the image shrinks instead of pushing the
                // tickets card off the bottom. On a tall screen any leftover space is shared out
                // by SpaceBetween.
                Image(
                    painter = painterResource(id = R.drawable.order_confirmation_main_image),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f, false)
                        .loading(state = state, shape = RectangleShape),
                )
                ViewTicketsCard(
                    modifier = Modifier.padding(bottom = MarmaladeSpacing.xLarge),
                    state = state,
                )
            }
            // FollowToast receives only its own sub-state and is declared after the column, so it
            // is drawn above the title, image and card.
            FollowToast(state = state.followToastState)
        }
    }
}

@Composable
private fun ViewTicketsCard(
    modifier: Modifier = Modifier,
    state: OrderConfirmationState,
) {
    // With a Basic event the details card below is skipped and only the button remains, so the top
    // gap drops to 0.dp. Every other event type gets a medium gap above the card.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = MarmaladeSpacing.medium)
            .padding(
                top = if (state.event is OrderConfirmationEventState.Basic) 0.dp else MarmaladeSpacing.medium,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (state.event !is OrderConfirmationEventState.Basic) {
            // Shadow, background and clip all use the same medium rounded shape, so the shadow,
            // the raised fill and the clipped content share one outline. Padding comes last, so it
            // insets the event and organizer content inside that rounded surface.
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .shadow(
                        elevation = 12.dp,
                        shape = RoundedCornerShape(MarmaladeRadii.medium),
                    )
                    .background(
                        color = MarmaladeTheme.semanticColors.core.background.raised,
                        shape = RoundedCornerShape(MarmaladeRadii.medium),
                    )
                    .clip(
                        shape = RoundedCornerShape(MarmaladeRadii.medium),
                    )
                    .padding(MarmaladeSpacing.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                OrderConfirmationEvent(state = state.event)
                // The divider and the organizer section appear only for the Content organizer
                // state. Any other organizer state leaves just the event inside the card.
                if (state.organizer is OrderConfirmationOrganizerState.Content) {
                    HorizontalDivider(
                        modifier = Modifier
                            .padding(vertical = MarmaladeSpacing.medium),
                    )
                    // This cast is valid only because of the is-check directly above it. If that
                    // check changes, this cast must change with it.
                    OrderConfirmationOrganizer(state = state.organizer as OrderConfirmationOrganizerState.Content)
                }
            }
        }
        // The button is shown for every event type, including Basic, so the view-tickets action is
        // always reachable.
        MarmaladePrimaryButton(
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
                .loading(state = state, shape = CircleShape),
            onClick = state.listeners.onViewTicketsClicked,
            content = ButtonContent.Text {
                stringResource(id = R.string.order_confirmation_view_tickets_text)
            },
        )
    }
}
