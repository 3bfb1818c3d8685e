/*
 * Draws an event-detail header from a HeaderState. The content state shows the title, and the
 * loading state shows placeholder shapes styled by the loading modifiers. Any other state draws
 * nothing.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeHeadLarge
import com.callevik.android.ui.loading
import com.callevik.android.ui.rebrandingLoading

/**
 * The caller's modifier goes only to the outer Row of whichever branch runs.
 */
@Composable
internal fun RebrandingHeader(
    modifier: Modifier = Modifier,
    state: HeaderState
) {
    // States other than Content and Loading fall to else, which emits no UI and so takes up no
    // space.
    when (state) {
        is HeaderState.Content -> {
            Row(
                modifier,
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // weight(1f) gives the column all the width left in the row, so the title is laid
                // out within the row's bounds.
                Column(
                    modifier = Modifier
                        .padding(top = MarmaladeSpacing.large)
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.xXSmall),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Only state.title is passed down from the content state.
                    RebrandingTitle(state = state.title)
                }
            }
        }

        HeaderState.Loading -> {
            // Unlike the content branch, this branch forces full width and uses medium rather than
            // large top padding.
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(top = MarmaladeSpacing.medium),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Blank text gives the loading skeleton the width of a title
                MarmaladeHeadLarge(
                    text = " ".repeat(55),
                    modifier = Modifier.rebrandingLoading()
                )
                // SpaceBetween pushes this pair of 24 dp circles to the row's end, opposite the
                // title placeholder.
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Box(
                        modifier = Modifier
                            .size(24.dp)
                            .clip(CircleShape)
                            .loading()
                    )
                    // Padding comes before size and clip, so the medium gap separates the circles
                    // and stays outside the clipped, loading-styled area.
                    Box(
                        modifier = Modifier
                            .padding(start = MarmaladeSpacing.medium)
                            .size(24.dp)
                            .clip(
                                CircleShape
                            )
                            .loading()
                    )
                }
            }
        }
        else -> Unit
    }
}
