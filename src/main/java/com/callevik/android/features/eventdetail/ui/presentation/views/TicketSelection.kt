/*
 * Renders a ticket selection card for one ticket type, either as a placeholder skeleton while
 * loading or as the real content. TicketSelection picks the branch from the state it is given. The
 * content card shows the name, an expandable description and a pricing row. The pricing row keeps
 * its own ticket quantity in composition state and shows the unit amount multiplied by that
 * quantity. Plus and minus buttons change the quantity, which stays between 1 and the content's
 * maxAvailable.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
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
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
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

import com.callevik.android.features.eventdetail.R
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.shapes
import com.callevik.android.theme.ticketSelectionButton
import com.callevik.android.theme.ticketSelectionCard
import com.callevik.android.theme.color.backgroundBlueAlpha
import com.callevik.android.theme.color.ticketSelectionButton
import com.callevik.android.theme.color.ticketSelectionCardBorder
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.PlaceholderStatus
import com.callevik.android.ui.loading
import com.callevik.shared.utilities.CurrencyUtils

import java.math.BigDecimal

import unnamed.EBBodyLargeText
import unnamed.EBBodyMediumBoldText
import unnamed.EBBodySmallText

/**
 * Stateless entry point: the caller owns the state, and this function only chooses which card to
 * draw from it.
 */
@Composable
fun TicketSelection(
    modifier: Modifier = Modifier,
    state: TicketSelectionState,
) {
    // Loading is compared with equality, while Content is matched by type. Any other state draws
    // nothing at all.
    if (state == TicketSelectionState.Loading) {
        Loading(modifier = modifier)
    } else if (state is TicketSelectionState.Content) {
        Content(modifier = modifier, state)
    }
}

@Composable
private fun Loading(modifier: Modifier = Modifier) {
    // Uses the same border, background, padding and spacing as the Content card, so the card keeps
    // its frame when loading switches to content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = 2.dp,
                color = EBTheme.colors.ticketSelectionCardBorder,
                shape = shapes.ticketSelectionCard,
            )
            .background(
                color = EBTheme.colors.background,
                shape = shapes.ticketSelectionCard,
            )
            .padding(Spacing.normal),
        verticalArrangement = Arrangement.spacedBy(Spacing.small),
        horizontalAlignment = Alignment.Start,
    ) {
        // Text elements with empty text and the loading modifier act as placeholder bars. The
        // fillMaxWidth fractions set how long each bar looks.
        EBBodyMediumBoldText(
            text = "",
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .loading(),
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(Spacing.xSmall),
            horizontalAlignment = Alignment.Start,
        ) {
            EBBodySmallText(
                text = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .loading(),
            )
            EBBodySmallText(
                text = "",
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .loading(),
            )
        }
        // Sixteen spaces give this large-text placeholder real characters to lay out. Its width is
        // still limited by the 0.2 fraction below.
        EBBodyLargeText(
            text = buildString {
                repeat(16) {
                    append(" ")
                }
            },
            modifier = Modifier
                .fillMaxWidth(0.2f)
                .loading(),
        )
    }
}

@Composable
private fun Content(modifier: Modifier = Modifier, content: TicketSelectionState.Content) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = 2.dp,
                color = EBTheme.colors.ticketSelectionCardBorder,
                shape = shapes.ticketSelectionCard,
            )
            .background(
                color = EBTheme.colors.background,
                shape = shapes.ticketSelectionCard,
            )
            .padding(Spacing.normal),
        verticalArrangement = Arrangement.spacedBy(Spacing.small),
        horizontalAlignment = Alignment.Start,
    ) {
        // Content is shown in a fixed order: name, then description, then pricing.
        EBBodyMediumBoldText(text = content.name)
        Description(content = content)
        Pricing(content = content)
    }
}

@Composable
private fun Description(content: TicketSelectionState.Content) {
    // Returning before remember means no expand state exists for tickets without a description.
    if (!content.hasDescription) {
        return
    }
    // Each card starts collapsed. Because this uses remember rather than a saved state, the expand
    // state is lost if the composition is rebuilt, for example on a configuration change.
    var descriptionStatus by remember { mutableStateOf(DescriptionStatus.SHORT) }
    // The content supplies the text for each status, so the short and long texts may differ, not
    // only the line limit.
    val description = content.description(descriptionStatus).text
    Column {
        EBBodySmallText(
            text = description,
            modifier = Modifier.animateContentSize(),
            overflow = TextOverflow.Ellipsis,
            maxLines = if (descriptionStatus == DescriptionStatus.SHORT) {
                1
            } else {
                Int.MAX_VALUE
            },
        )
        ReadMoreSmall(
            onClick = {
                descriptionStatus = if (descriptionStatus == DescriptionStatus.SHORT) {
                    DescriptionStatus.LONG
                } else {
                    DescriptionStatus.SHORT
                }
            },
            status = PlaceholderStatus.CONTENT,
        )
    }
}

@Composable
private fun Pricing(content: TicketSelectionState.Content) {
    // Quantity is a BigDecimal so it can be multiplied directly with the BigDecimal unit amount.
    // It starts at 1 and is kept per card.
    var amount by remember { mutableStateOf(BigDecimal(1)) }
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The target is unit amount times quantity, for example 25 × 3 = 75. AnimatedContent
        // cross-fades whenever this product changes.
        AnimatedContent(
            targetState = content.amount.multiply(amount),
            transitionSpec = { fadeIn() with fadeOut() },
        ) { totalAmount ->
            EBBodyLargeText(
                text = CurrencyUtils.formatCurrency(content.currency, totalAmount, false, true),
                modifier = Modifier.align(Alignment.CenterStart),
            )
        }

        Row(
            modifier = Modifier.align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.spacedBy(Spacing.normal),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TicketSelectionButton(
                icon = Icons.Filled.Remove,
                description = stringResource(id = R.string.ticket_selection_substract_button_description),
                onClick = {
                    amount = amount.subtract(BigDecimal.ONE).coerceAtLeast(BigDecimal.ONE)
                },
            )
            EBBodyLargeText(
                text = amount.toString(),
                modifier = Modifier.animateContentSize(),
            )
            TicketSelectionButton(
                icon = Icons.Filled.Add,
                description = stringResource(id = R.string.ticket_selection_add_button_description),
                onClick = {
                    amount = amount.add(BigDecimal.ONE).coerceAtMost(
                        BigDecimal(content.maxAvailable),
                    )
                },
            )
        }
    }
}

/**
 * A 32 dp icon button with a themed background, plus a second rounded background drawn behind the
 * white icon itself.
 */
@Composable
private fun TicketSelectionButton(
    icon: ImageVector,
    description: String,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .size(32.dp)
            .background(
                color = EBTheme.colors.ticketSelectionButton,
                shape = shapes.ticketSelectionButton,
            ),
    ) {
        Icon(
            imageVector = icon,
            contentDescription = description,
            modifier = Modifier.background(
                color = EBTheme.colors.backgroundBlueAlpha,
                shape = RoundedCornerShape(CornerSize(Spacing.xSmall)),
            ),
            tint = Color.White,
        )
    }
}
