/*
 * Draws a ticket card that shows either a placeholder layout or the ticket's content, depending on
 * TicketSelectionState. The content card stacks the name, an expandable description and a pricing
 * row. Description and Pricing each keep their own remembered UI state: whether the description is
 * expanded, and how many tickets are chosen. That state lasts only while its slot stays in
 * composition. Pricing multiplies the unit amount by the quantity and passes the product to
 * AnimatedContent, which uses PricingContentTransition to cross-fade the total whenever either
 * factor changes.
 */
package com.callevik.android.features.eventdetails.presentation.views

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.callevik.android.features.eventdetails.R
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.Shapes
import com.callevik.android.theme.color.backgroundBlueAlpha
import com.callevik.android.theme.color.ticketSelectionButton
import com.callevik.android.theme.color.ticketSelectionCardBorder
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.theme.ticketSelectionButton
import com.callevik.android.theme.ticketSelectionCard
import com.callevik.android.ui.PlaceholderStatus
import com.callevik.android.ui.loading
import com.callevik.shared.utilities.CurrencyUtils
import java.math.BigDecimal
import unnamed.EBBodyLargeText
import unnamed.EBBodyMediumBoldText
import unnamed.EBBodySmallText

@Composable
fun TicketSelection(modifier: Modifier = Modifier, state: TicketSelectionState) {
    // Loading is matched by equality and Content by type. Any other state falls through to the
    // empty branch and draws nothing.
    when {
        state == TicketSelectionState.Loading -> Loading(modifier)
        state is TicketSelectionState.Content -> Content(modifier, state)
        else -> {}
    }
}

@Composable
private fun Loading(modifier: Modifier = Modifier) {
    // The border, background and padding are identical to Content's card, so swapping placeholder
    // for content keeps the same frame.
    Column(
        modifier = modifier.fillMaxWidth()
            .border(
                width = 2.dp,
                color = EBTheme.colors.ticketSelectionCardBorder,
                shape = Shapes.ticketSelectionCard
            )
            .background(
                color = EBTheme.colors.background,
                shape = Shapes.ticketSelectionCard
            )
            .padding(Spacing.Normal),
        verticalArrangement = Arrangement.spacedBy(Spacing.Small)
    ) {
        // Blank texts are given fixed width fractions, each with the loading modifier. They stand
        // in for the name (half width), two description lines (full and 40%) and the price (20%).
        EBBodyMediumBoldText(text = "", modifier = Modifier.fillMaxWidth(fraction = 0.5f).loading())
        Column(modifier = Modifier, verticalArrangement = Arrangement.spacedBy(Spacing.XSmall)) {
            EBBodySmallText(text = "", modifier = Modifier.fillMaxWidth(fraction = 1f).loading())
            EBBodySmallText(text = "", modifier = Modifier.fillMaxWidth(fraction = 0.4f).loading())
        }
        EBBodyLargeText(text = " ".repeat(16), modifier = Modifier.fillMaxWidth(fraction = 0.2f).loading())
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    content: TicketSelectionState.Content
) {
    // The name, description and pricing are spaced by Spacing.Small. Description may emit nothing,
    // and then the name sits directly above the pricing row.
    Column(
        modifier = modifier.fillMaxWidth()
            .border(
                width = 2.dp,
                color = EBTheme.colors.ticketSelectionCardBorder,
                shape = Shapes.ticketSelectionCard
            )
            .background(
                color = EBTheme.colors.background,
                shape = Shapes.ticketSelectionCard
            )
            .padding(Spacing.Normal),
        verticalArrangement = Arrangement.spacedBy(Spacing.Small)
    ) {
        EBBodyMediumBoldText(text = content.name)
        Description(content)
        Pricing(content)
    }
}

@Composable
private fun Description(content: TicketSelectionState.Content) {
    // When there is no description, the method returns before any state is remembered, and neither
    // the text nor the read-more control is drawn.
    if (!content.hasDescription) return
    // The remember call has no key. A different Content shown in the same slot keeps the previous
    // expanded or collapsed status.
    var descriptionStatus by remember { mutableStateOf(DescriptionStatus.SHORT) }
    // Both the text and the line limit below follow the status. In SHORT, the text is cut to one
    // line with an ellipsis. In LONG, it has no line cap, and animateContentSize animates the
    // height change.
    val text = content.description(descriptionStatus).text
    Column {
        EBBodySmallText(
            modifier = Modifier.animateContentSize(),
            maxLines = if (descriptionStatus == DescriptionStatus.SHORT) 1 else Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            text = text
        )
        // Each click flips the status between SHORT and LONG, which recomposes the text above.
        ReadMoreSmall(
            onClick = {
                descriptionStatus = if (descriptionStatus == DescriptionStatus.SHORT) {
                    DescriptionStatus.LONG
                } else {
                    DescriptionStatus.SHORT
                }
            },
            placeholderStatus = PlaceholderStatus.CONTENT
        )
    }
}

@OptIn(ExperimentalAnimationApi::class)
@Composable
private fun Pricing(content: TicketSelectionState.Content) {

    // The quantity starts at 1 and is a BigDecimal so it can multiply content.amount directly.
    // Like the description status, it is remembered without a key.
    var amount by remember { mutableStateOf(BigDecimal(1)) }

    Box(Modifier.fillMaxWidth()) {
        // The target is the unit price times the quantity. For example, 12.50 × 3 gives 37.50, and
        // every change to either factor animates a new total in.
        AnimatedContent(
            targetState = content.amount.multiply(amount),
            transitionSpec = { PricingContentTransition() }
        ) { targetAmount: BigDecimal ->
            EBBodyLargeText(
                text = CurrencyUtils.formatCurrency(
                    content.currency,
                    targetAmount,
                    false,
                    true
                ),
                modifier = Modifier.align(Alignment.CenterStart)
            )
        }
        Row(
            modifier = Modifier.align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.spacedBy(Spacing.Normal),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TicketSelectionButton(
                icon = Icons.Filled.Remove,
                description = stringResource(R.string.ticket_selection_substract_button_description),
                onClick = { amount = (amount.subtract(BigDecimal.ONE)).coerceAtLeast(BigDecimal.ONE) }
            )
            EBBodyLargeText(
                modifier = Modifier.animateContentSize(), text = amount.toString()
            )
            TicketSelectionButton(
                icon = Icons.Filled.Add,
                description = stringResource(R.string.ticket_selection_add_button_description),
                onClick = {
                    amount = (amount.add(BigDecimal.ONE)).coerceAtMost(BigDecimal(content.maxAvailable))
                }
            )
        }
    }
}

@Composable
private fun TicketSelectionButton(icon: ImageVector, description: String, onClick: () -> Unit) {
    // The button is a 32dp square filled with the button colour in its theme shape. The icon
    // inside gets a second, rounded translucent background of its own.
    IconButton(
        modifier = Modifier.size(32.dp).background(
            color = EBTheme.colors.ticketSelectionButton,
            shape = Shapes.ticketSelectionButton
        ),
        onClick = onClick
    ) {
        Icon(
            imageVector = icon,
            contentDescription = description,
            tint = Color.White,
            modifier = Modifier.background(
                color = EBTheme.colors.backgroundBlueAlpha,
                shape = RoundedCornerShape(corner = CornerSize(Spacing.XSmall))
            )
        )
    }
}
