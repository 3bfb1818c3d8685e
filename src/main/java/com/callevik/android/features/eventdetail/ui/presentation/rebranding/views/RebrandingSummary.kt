/*
 * Renders the event overview section: a heading, up to four lines of summary text and a show-more
 * link, or a stack of skeleton placeholder bars while the summary loads. The short summary is
 * measured off-screen once per value. This lets the show-more decision use its full line count,
 * which the on-screen text, capped at four lines, cannot report.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat

import com.callevik.android.features.eventdetail.R
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodySmall
import com.callevik.android.marmalade.typography.MarmaladeBodyXSmall
import com.callevik.android.marmalade.typography.MarmaladeHeadLarge
import com.callevik.android.ui.loading
import com.callevik.android.ui.rebrandingLoading
import kotlin.math.roundToInt

@Composable
internal fun RebrandingSummary(
    modifier: Modifier = Modifier,
    state: SummaryState = SummaryState.Loading,
    onShowMoreClicked: () -> Unit = {}
) {
    // The measurer lays out the short text without drawing it. It is remembered so the same
    // instance is reused across recompositions.
    val textMeasurer = rememberTextMeasurer()
    val style = MaterialTheme.typography.bodySmall
    // Only maxWidth is bounded, so height is unlimited and lineCount counts every wrapped line.
    // The width is the whole screen, not this composable's own width: for example, 360dp at
    // density 3.0 gives 1080px.
    val constraints = Constraints(
        maxWidth = with(LocalDensity.current) {
            LocalConfiguration.current.screenWidthDp.dp.toPx()
        }.roundToInt()
    )
    // state.short is read before the when, so it is evaluated for every state, Loading included.
    val shortSummary = state.short
    // Short summary laid out at screen width, used to decide whether "show more" is needed
    val measureShortSummary = remember(shortSummary) {
        // Measurement reruns only when the short text changes, since that is the only remember
        // key. A change of style or screen width alone reuses the cached result.
        textMeasurer.measure(
            text = state.short,
            style = style,
            constraints = constraints
        )
    }

    // Content shows real text, Loading shows placeholders, and any other state renders nothing.
    when (state) {
        is SummaryState.Content -> Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.medium),
            horizontalAlignment = Alignment.Start
        ) {
            // The caller's modifier goes on the Column once, while each child gets
            // Modifier.loading(state).
            MarmaladeHeadLarge(
                text = stringResource(id = R.string.overview),
                modifier = Modifier.loading(state),
                color = MarmaladeTheme.semanticColors.core.foreground.base
            )

            // When the short summary is empty, the full summary is shown in its place.
            if (state.short.isNotEmpty()) {
                MarmaladeBodySmall(
                    text = state.short,
                    modifier = Modifier.loading(state),
                    color = MarmaladeTheme.semanticColors.core.foreground.secondary,
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4
                )
            } else {
                // The full summary is parsed as HTML in legacy mode and flattened with toString,
                // so markup is dropped and only its plain text is shown.
                MarmaladeBodySmall(
                    text = HtmlCompat.fromHtml(state.full, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        .toString(),
                    modifier = Modifier.loading(state),
                    color = MarmaladeTheme.semanticColors.core.foreground.secondary,
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4
                )
            }

            // Show more appears when the measured short text needs more than four lines (five,
            // say), or whenever a full summary exists, even if the short text fits. With short
            // text of four lines or fewer and an empty full summary, it is hidden.
            if (measureShortSummary.lineCount > 4 || state.full.isNotEmpty()) {
                ShowMoreBold(
                    modifier = Modifier.loading(state),
                    onClicked = onShowMoreClicked
                )
            }
        }

        // Here the caller's modifier is not applied to the Column but to each placeholder line
        // instead.
        SummaryState.Loading -> Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Blank strings of fixed length size each skeleton bar from its text style: 30 spaces
            // for the heading, 240 for each of the four body lines and 40 for the closing line.
            MarmaladeHeadLarge(
                text = " ".repeat(30),
                modifier = modifier
                    .padding(top = MarmaladeSpacing.large)
                    .rebrandingLoading()
            )
            MarmaladeBodyXSmall(
                text = " ".repeat(240),
                modifier = modifier
                    .padding(top = MarmaladeSpacing.large)
                    .rebrandingLoading()
            )
            MarmaladeBodyXSmall(
                text = " ".repeat(240),
                modifier = modifier
                    .padding(top = MarmaladeSpacing.small)
                    .rebrandingLoading()
            )
            MarmaladeBodyXSmall(
                text = " ".repeat(240),
                modifier = modifier
                    .padding(top = MarmaladeSpacing.small)
                    .rebrandingLoading()
            )
            MarmaladeBodyXSmall(
                text = " ".repeat(240),
                modifier = modifier
                    .padding(top = MarmaladeSpacing.small)
                    .rebrandingLoading()
            )
            // Large top padding sets the short closing bar apart from the four body bars above it.
            MarmaladeBodyXSmall(
                text = " ".repeat(40),
                modifier = modifier
                    .padding(top = MarmaladeSpacing.large)
                    .rebrandingLoading()
            )
        }

        else -> {}
    }
}
