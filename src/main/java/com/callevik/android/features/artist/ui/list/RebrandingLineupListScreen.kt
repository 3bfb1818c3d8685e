/*
 * Shows a full-screen, vertically scrolling list of event performers. It has a close button bar, a
 * heading picked from the event kind, and one row per performer ordered by sortOrder, with
 * dividers between rows. The caller owns the data and the close and item-click callbacks. The only
 * state the screen keeps is its scroll position.
 */
package com.callevik.android.features.artist.ui.list

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.callevik.android.features.artist.ui.R
import com.callevik.android.features.artist.ui.model.PerformerUi
import com.callevik.android.features.artist.ui.views.LineupItemHandler
import com.callevik.android.features.eventdetail.domain.model.Kind
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeHeadLarge

/**
 * Stateless composable: it renders whatever list it receives and reports taps through the two
 * lambdas, which default to no-ops.
 */
@Suppress("LongMethod")
@OptIn(ExperimentalComposeUiApi::class)
@SuppressLint("ServiceCast")
@Composable
fun RebrandingLineupListScreen(
    modifier: Modifier = Modifier,
    kind: Kind,
    performers: List<PerformerUi>,
    onCloseClicked: () -> Unit = {},
    onItemClicked: (PerformerUi) -> Unit = {},
) {
    Column(
        modifier = modifier
            .semantics {
                // Exposes the test tags as resource ids so UI automation outside Compose can find
                // this list by "performerFullList".
                testTagsAsResourceId = true
            }
            .testTag("performerFullList")
            .padding(horizontal = MarmaladeSpacing.medium)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // A transparent background, zero elevation and an empty title leave only the round close
        // button visible in the bar.
        TopAppBar(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = MarmaladeSpacing.xLarge),
            backgroundColor = Color.Transparent,
            contentColor = MarmaladeTheme.semanticColors.core.foreground.base,
            elevation = 0.dp,
            title = {},
            navigationIcon = {
                IconButton(
                    onClick = onCloseClicked,
                    modifier = Modifier
                        .size(40.dp)
                        .background(
                            color = MarmaladeTheme.semanticColors.core.background.base,
                            shape = CircleShape
                        )
                        .clip(CircleShape)
                ) {
                    // The content description comes from a string resource so screen readers
                    // announce the close action.
                    Icon(
                        Icons.Filled.Close,
                        contentDescription = stringResource(id = R.string.accessibility_performer_close)
                    )
                }
            }
        )

        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            MarmaladeHeadLarge(
                text = stringResource(
                    id = if (kind == Kind.LINEUP) {
                        R.string.artist_lineup
                    } else {
                        R.string.artist_speakers
                    }
                ),
                modifier = Modifier.fillMaxWidth()
            )
        }
        Spacer(modifier = Modifier.height(MarmaladeSpacing.xSmall))
        // sortedBy is stable, so performers with equal sortOrder keep their input order; the copy
        // is re-sorted on each recomposition.
        val sortedPerformers = performers.sortedBy { it.sortOrder }
        sortedPerformers.forEachIndexed { index, performer ->
            LineupItemHandler(item = performer) { onItemClicked(performer) }
            // Draws dividers only between rows. For example, with three performers, indexes 0 and
            // 1 get a divider and index 2 does not, and an empty list draws no rows or dividers.
            if (index < sortedPerformers.size - 1) {
                Divider()
            }
        }
    }
}
