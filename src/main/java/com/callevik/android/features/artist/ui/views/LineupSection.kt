/*
 * Shows a performer section: a header whose title depends on the event Kind, then at most four
 * performers ordered by sortOrder, each drawn by LineupItemHandler with dividers between them.
 * When more than four performers are given, a "view all" text button in the header calls
 * onViewAllClick. Tapping an item passes that performer to onItemClick. The header title and the
 * button carry test tags exposed as resource IDs so UI tests can locate them.
 */
package com.callevik.android.features.artist.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.callevik.android.features.artist.ui.R
import com.callevik.android.features.artist.ui.model.PerformerUi
import com.callevik.android.features.eventdetail.domain.model.Kind
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeHeadLarge

/**
 * Reusable RowScope button content: the view-all label followed by an arrow icon whose null
 * content description leaves the label as the only spoken text.
 */
internal val viewAllButton: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.artist_view_all))
    Icon(
        imageVector = Icons.Default.KeyboardArrowRight,
        contentDescription = null,
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LineupSection(
    modifier: Modifier = Modifier,
    kind: Kind,
    performers: List<PerformerUi>,
    onViewAllClick: () -> Unit,
    onItemClick: (PerformerUi) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Kind.LINEUP selects the lineup title; any other Kind falls through to the speakers
            // title.
            MarmaladeHeadLarge(
                text = stringResource(
                    id = if (kind == Kind.LINEUP) R.string.artist_lineup else R.string.artist_speakers
                ),
                modifier = Modifier
                    .semantics(mergeDescendants = false) {
                        // Exposing test tags as resource IDs lets instrumentation tools that
                        // search by view resource ID find this node; mergeDescendants = false
                        // keeps it a separate node.
                        testTagsAsResourceId = true
                    }
                    .testTag("lineupHeader")
            )
            // The threshold matches take(4) below, so the button appears only when some performers
            // are hidden: 5 performers show 4 rows plus the button, while exactly 4 show no
            // button.
            if (performers.size > 4) {
                TextButton(onClick = onViewAllClick, content = {
                    Text(
                        text = stringResource(id = R.string.artist_view_all)
                    )
                }, modifier = Modifier
                    .semantics(mergeDescendants = false) {
                        testTagsAsResourceId = true
                    }
                    .testTag("lineupViewAllButton"),
                )
            }
        }
        Spacer(modifier = Modifier.height(MarmaladeSpacing.xSmall))
        // sortedBy builds a new list and is stable, so performers with equal sortOrder keep their
        // input order; the caller's list is left as it is.
        performers.sortedBy {
            it.sortOrder
        }.take(4).forEachIndexed { index, performer ->
            LineupItemHandler(item = performer, onItemClicked = {
                onItemClick(performer)
            })
            // Dividers go only between the rows that are shown. With 3 performers, index < size -
            // 1 puts dividers after rows 0 and 1. With 6 performers, index < 3 puts them after
            // rows 0, 1 and 2, with none after the fourth row shown.
            if (index < performers.size - 1 && index < 3) {
                Divider()
            }
        }
    }
}
