/*
 * Renders the entries of an EventInfoState as a vertical list of rows, each pairing a 24dp tinted
 * icon with a title. Only TitleWithDescription entries add a second text line. The icon and title
 * take the loading modifier driven by the same state, while the description does not.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodySmall
import com.callevik.android.ui.loading

@Composable
internal fun RebrandingEventInfo(
    modifier: Modifier = Modifier,
    state: EventInfoState,
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.xSmall),
) {
    // Rows follow the order of state.entries, and an empty list leaves the column empty.
    state.entries.forEach { entry ->
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(MarmaladeSpacing.xXXSmall),
        ) {
            Icon(
                painter = entry.icon(),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
                    .loading(state),
                tint = MarmaladeTheme.semanticColors.core.foreground.base,
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.xXXSmall),
            ) {
                MarmaladeBodySmall(
                    text = entry.title(),
                    modifier = Modifier.loading(state),
                )
                // The type check smart-casts entry so description() can be called, and every other
                // entry shows its title alone.
                if (entry is EventInfoEntry.TitleWithDescription) {
                    MarmaladeBodySmall(
                        text = entry.description(),
                    )
                }
            }
        }
    }
}
