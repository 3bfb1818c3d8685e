/*
 * Composable list row that shows a single-line heading with a right chevron above a thin divider.
 * Tapping anywhere in it, divider included, calls onClick.
 */
package com.callevik.attendee.legacy.event.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.callevik.android.theme.dimension.Spacing
import com.callevik.attendee.R
import unnamed.EBHeadingSmallText

@Composable
fun SelectableRow(
    state: SelectableRowState,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Space-between puts the text at the start and the chevron at the end, both inset by
        // Spacing.normal.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.normal),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The text stays on one line and ends in an ellipsis when too long, so long labels do
            // not wrap.
            EBHeadingSmallText(
                state.text,
                Modifier.padding(top = Spacing.large, bottom = Spacing.normal),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The chevron is decorative, so it carries no content description for accessibility
            // services. It is sized to a Spacing.large square and centred vertically, even though
            // the row aligns its children to the top.
            Image(
                painter = painterResource(id = R.drawable.ic_chevron_right_chunky_24dp),
                contentDescription = null,
                modifier = Modifier
                    .height(Spacing.large)
                    .width(Spacing.large)
                    .align(Alignment.CenterVertically)
            )
        }
        // A one dp line inset horizontally to match the row's padding.
        Divider(
            thickness = 1.dp,
            modifier = Modifier.padding(horizontal = Spacing.normal)
        )
    }
}
