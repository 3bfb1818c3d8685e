/*
 * Shows the event title in bold, wrapped to at most four lines with an ellipsis, with a loading
 * treatment driven by the title state. The file-level opt-in covers testTagsAsResourceId, which
 * the semantics block sets.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.typography.MarmaladeTitleSmallBold
import com.callevik.android.ui.loading

@Composable
internal fun RebrandingTitle(
    modifier: Modifier = Modifier,
    state: TitleState = TitleState.Loading
) {
    MarmaladeTitleSmallBold(
        text = state.title,
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("headerEventTitle")
            .loading(state),
        color = MarmaladeTheme.semanticColors.core.foreground.base,
        textAlign = TextAlign.Left,
        overflow = TextOverflow.Ellipsis,
        maxLines = 4
    )
}
