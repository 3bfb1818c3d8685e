/*
 * Shows the full event description as one scrolling column: a close button, a one-line heading,
 * the HTML description, then media sections only when the state has them. The HTML in state.full
 * is parsed into styled text and shown in a classic TextView inside AndroidView, so its links stay
 * clickable. The carousel and each video are added after the text, and a large spacer ends the
 * column.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import android.text.Html
import android.widget.TextView
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.core.text.method.LinkMovementMethodCompat
import com.callevik.android.features.eventdetail.R
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeHeadLarge
import com.callevik.android.ui.carousel.HeroCarousel
import com.callevik.android.ui.carousel.HeroCarouselState
import com.callevik.android.ui.webview.WebViewVideo

@Composable
internal fun RebrandingDescriptionFullScreen(
    modifier: Modifier = Modifier,
    state: SummaryState,
    onClose: () -> Unit
) {
    // Holds the latest parsed text, which the TextView's update lambda reads whenever the
    // description changes.
    val descHtml = rememberUpdatedState(
        Html.fromHtml(
            state.full.replace("</div>", "</div><br>"), // keep a line break after each block
            Html.FROM_HTML_MODE_COMPACT
        )
    )

    // Spacers below sit inside spacedBy(xSmall), so each media gap is xSmall + medium + xSmall
    // rather than medium alone.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = MarmaladeSpacing.medium),
        verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.xSmall),
        horizontalAlignment = Alignment.Start
    ) {
        // zIndex(2f) draws the close button above lower-z siblings in this column if they overlap.
        IconButton(
            onClick = onClose,
            modifier = Modifier
                .align(Alignment.End)
                .zIndex(2f),
            content = { Icon(Icons.Default.Cancel, "Cancel", Modifier.size(24.dp)) }
        )

        MarmaladeHeadLarge(
            text = stringResource(id = R.string.overview),
            color = MarmaladeTheme.semanticColors.core.foreground.base,
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // The factory configures the TextView once, while update pushes the parsed text on each
        // recomposition.
        AndroidView(
            factory = { context ->
                TextView(context).apply {
                    // Without this movement method, link spans in the parsed HTML would render but
                    // not respond to taps.
                    movementMethod = LinkMovementMethodCompat.getInstance()
                    linksClickable = true
                    // Adds 4px and multiplies by 1.2, so a 20px line becomes 20 × 1.2 + 4 = 28px.
                    setLineSpacing(4F, 1.2F)
                    includeFontPadding = false
                }
            },
            update = { it.text = descHtml.value }
        )

        // The carousel and its spacer are skipped only when the state is exactly NoMedia.
        if (state.carouselState != HeroCarouselState.NoMedia) {
            Spacer(modifier = Modifier.size(MarmaladeSpacing.medium))
            HeroCarousel(state = state.carouselState)
        }

        // One spacer precedes all videos, and each URL gets its own WebViewVideo in list order.
        if (state.videos.isNotEmpty()) {
            Spacer(modifier = Modifier.size(MarmaladeSpacing.medium))
            state.videos.forEach { video ->
                WebViewVideo(url = video.url)
            }
        }

        // Leaves bottom room so the last item is not flush with the end of the scroll.
        Spacer(modifier = Modifier.size(MarmaladeSpacing.large))
    }
}
