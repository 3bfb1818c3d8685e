/*
 * Renders a ticket's event details as a rounded, padded card. The card lists info entries and then
 * an optional compact organizer block. TicketEventInfo only forwards to the private Content, which
 * draws each item of state.entries through TicketInfoEntry in order. Each entry is an icon,
 * optional body text and a clickable link, and the loading modifier receives the entry state.
 */
package com.callevik.android.features.tickets.detail.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.linkText
import com.callevik.android.theme.color.ui700
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.Placeholder
import com.callevik.android.ui.clickable
import com.callevik.android.ui.loading
import com.callevik.android.ui.organizer.OrganizerCompact
import com.callevik.android.ui.organizer.model.OrganizerState
import unnamed.EBBodySmallBoldText
import unnamed.EBBodySmallText

@Composable
fun TicketEventInfo(modifier: Modifier = Modifier, state: TicketEventInfoState) {
    Content(modifier = modifier, state = state)
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    state: TicketEventInfoState,
) {
    // Clip comes before background so the fill is drawn inside the rounded shape. Padding comes
    // last, so it insets the children without shrinking the coloured area.
    Column(
        modifier = modifier
            .clip(shape = RoundedCornerShape(Spacing.normal))
            .background(color = EBTheme.colors.background)
            .padding(Spacing.large),
        verticalArrangement = Arrangement.spacedBy(Spacing.normal),
        horizontalAlignment = Alignment.Start,
    ) {
        state.entries.forEach {
            TicketInfoEntry(state = it)
        }

        // Only the Content.Missing organizer is hidden, and every other organizer state is handed
        // to OrganizerCompact.
        if (state.organizer != OrganizerState.Content.Missing) {
            OrganizerCompact(state = state.organizer)
        }
    }
}

@Composable
private fun TicketInfoEntry(modifier: Modifier = Modifier, state: TicketEntryState) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
    ) {
        // A null contentDescription marks the icon as decorative for accessibility, since the text
        // beside it carries the meaning.
        Icon(
            imageVector = state.icon(),
            contentDescription = null,
            modifier = Modifier
                .size(Spacing.normalLarge)
                .loading(state),
            tint = EBTheme.colors.ui700,
        )
        Spacer(modifier = Modifier.size(Spacing.small))
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val text = state.text()
            // Blank text, such as an empty or all-space string, emits no text node. The link then
            // sits alone beside the icon.
            if (text.isNotBlank()) {
                EBBodySmallText(
                    text = text,
                    modifier = Modifier.loading(state),
                )
            }

            // Placeholder entries show no link
            if (state !is Placeholder) {
                // Tapping the link runs the entry's own onLinkClicked callback.
                EBBodySmallBoldText(
                    modifier = Modifier.clickable(state.onLinkClicked),
                    color = EBTheme.colors.linkText,
                    text = state.linkText(),
                )
            }
        }
    }
}
