/*
 * Shows a full-width list of performers: a transparent top bar with a round close button, a
 * heading chosen by `kind`, then one row per performer ordered by `sortOrder`. The screen keeps no
 * state of its own, and both clicks are handed straight to the caller's callbacks.
 */
package com.callevik.android.features.artist.ui.views

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.callevik.android.features.artist.ui.R
import com.callevik.android.features.artist.ui.model.PerformerUi
import com.callevik.android.features.eventdetail.domain.model.Kind
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeHeadLarge

/**
 * Both callbacks default to no-ops, so taps do nothing unless the caller supplies handlers.
 */
@SuppressLint("ServiceCast")
@Composable
fun RebrandingLineupListScreen(
    modifier: Modifier = Modifier,
    kind: Kind,
    performers: List<PerformerUi>,
    onCloseClicked: () -> Unit = {},
    onItemClicked: (PerformerUi) -> Unit = {},
) {
    // The medium horizontal padding goes on the caller's modifier, so it insets every child,
    // including the top bar.
    Column(
        modifier = modifier.padding(
            horizontal = MarmaladeSpacing.medium
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With a transparent background, zero elevation and an empty title, only the close button
        // shows, so the bar blends into the screen.
        TopAppBar(
            backgroundColor = Color.Transparent,
            contentColor = Color.Transparent,
            title = { },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = MarmaladeSpacing.xLarge),
            elevation = 0.dp,
            navigationIcon = {
                IconButton(
                    onClick = onCloseClicked,
                    modifier = Modifier
                        .size(40.dp)
                        .background(color = MarmaladeTheme.semanticColors.core.background.base, CircleShape)
                        .clip(CircleShape)
                ) {
                    // The content description comes from a string resource, so screen readers
                    // announce the icon-only button.
                    Icon(
                        imageVector = Icons.Rounded.Close,
                        tint = MarmaladeTheme.semanticColors.content.default,
                        contentDescription = stringResource(id = R.string.close_button_cd),

                        )
                }
            }
        )
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            MarmaladeHeadLarge(
                modifier = Modifier.fillMaxWidth(),
                text = if (kind == Kind.LINEUP) {
                    stringResource(id = R.string.artist_lineup)
                } else {
                    stringResource(id = R.string.artist_speakers)
                }
            )
        }
        Spacer(modifier = Modifier.height(MarmaladeSpacing.xSmall))
        // `sortedBy` sorts a new list and leaves `performers` unchanged. The sort is stable, so
        // sort orders 3, 1, 1 give 1, 1, 3 with the two 1s in their input order. An empty list
        // shows only the bar and heading.
        performers.sortedBy { it.sortOrder }.forEach {
            // `onItemClicked` is passed as the third argument by position, not by name.
            LineupItemHandler(performer = it, kind = kind, onItemClicked)
        }
    }
}
