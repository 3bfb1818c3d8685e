/*
 * Draws the event header's secondary text block from an EventTypeState. Content shows a location
 * line above a date line, Loading shows two blank skeleton lines, and Hidden draws nothing. The
 * file-wide opt-in is needed because testTagsAsResourceId is experimental Compose UI API.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodyMedium
import com.callevik.android.marmalade.typography.MarmaladeBodySmall
import com.callevik.android.marmalade.typography.MarmaladeHeadLarge
import com.callevik.android.ui.loading
import com.callevik.android.ui.rebrandingLoading

/**
 * The caller's modifier goes on the outer Column for Content. In Loading it goes on each
 * placeholder text instead, and that Column uses a plain Modifier.
 */
@Composable
internal fun RebrandingEventType(
    modifier: Modifier = Modifier,
    state: EventTypeState
) {
    // The when covers all three states, so a new EventTypeState subtype must be handled here
    // before this compiles.
    when (state) {
        is EventTypeState.Content ->
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The location and date lines share colour, left alignment and ellipsis on
                // overflow. Only the date line carries a test tag.
                MarmaladeBodyMedium(
                    state.location(),
                    modifier = Modifier.loading(state = state),
                    color = MarmaladeTheme.semanticColors.core.foreground.tertiary,
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Ellipsis
                )
                MarmaladeBodyMedium(
                    text = state.date(),
                    modifier =
                    Modifier
                        .padding(top = MarmaladeSpacing.xXXSmall)
                        .semantics {
                            // This exposes the "headerEventDate" test tag as a view resource id,
                            // so tests outside Compose, such as UI Automator, can locate the date
                            // line by that id.
                            testTagsAsResourceId = true
                        }
                        .testTag("headerEventDate")
                        .loading(state = state),
                    color = MarmaladeTheme.semanticColors.core.foreground.tertiary,
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Ellipsis
                )
            }

        EventTypeState.Loading -> Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Space-only strings give each skeleton line a width set by its text style without
            // showing any characters. Here that is 30 spaces in head-large type and 60 in
            // body-small type.
            MarmaladeHeadLarge(
                " ".repeat(30),
                modifier
                    .padding(top = MarmaladeSpacing.small)
                    .rebrandingLoading()
            )
            MarmaladeBodySmall(
                " ".repeat(60),
                modifier
                    .padding(top = MarmaladeSpacing.large)
                    .rebrandingLoading()
            )
        }

        // Hidden emits no composable at all, so it takes up no space in the parent layout.
        EventTypeState.Hidden -> Unit
    }
}
