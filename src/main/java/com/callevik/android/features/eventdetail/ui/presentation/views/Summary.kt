/*
 * Draws an event's summary section. The public entry shows a shimmering placeholder while loading,
 * the real content once it arrives, and nothing for any other state. The content layout keeps a
 * remembered collapsed/expanded flag. Collapsed shows the summary cut to 140 characters. Expanded
 * shows the full text parsed from HTML into a TextView with clickable links, then a hero carousel
 * and every video in the list. One toggle control flips the flag and reports each switch to the
 * content object's callbacks and to the supplied listeners.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import android.os.Build
import android.text.Html
import android.widget.TextView
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.method.LinkMovementMethodCompat
import com.callevik.android.features.eventdetail.R
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui600AndWhite
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.PlaceholderStatus
import com.callevik.android.ui.applyLoadingShimmer
import com.callevik.android.ui.carousel.HeroCarousel
import com.callevik.android.ui.webview.WebViewVideo
import unnamed.EBBodySmallText
import unnamed.EBHeadingXSmallText

@Composable
fun Summary(
    modifier: Modifier = Modifier,
    state: SummaryState = SummaryState.Loading,
    listeners: SummaryListeners = SummaryListeners()
) {
    // Only Loading and Content produce UI, so any other SummaryState leaves this area empty.
    when (state) {
        SummaryState.Loading -> Summary(modifier)
        is SummaryState.Content -> Summary(modifier, state.content, listeners)
        else -> Unit
    }
}

@Composable
internal fun Summary(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Passing false for showTitle means the heading is not drawn at all while loading, so only
        // the body text and the control shimmer.
        Title(modifier, false, PlaceholderStatus.LOADING)
        // Fixed sample text gives the shimmer a realistic size; it still goes through the
        // 140-character cut, so the placeholder never exceeds that length.
        Text(DUMMY_SUMMARY_TEXT, PlaceholderStatus.LOADING)
        // The placeholder control does nothing when clicked.
        ReadMore(
            modifier = Modifier.padding(top = Spacing.normal),
            onClick = {},
            status = PlaceholderStatus.LOADING
        )
    }
}

@Composable
private fun Summary(
    modifier: Modifier = Modifier,
    content: SummaryUI,
    listeners: SummaryListeners
) {
    // The state is remembered without keys, so it survives recomposition and a new content value
    // keeps the current mode; leaving composition resets it to collapsed.
    val (mode, setMode) = remember { mutableStateOf(ComponentState.COLLAPSED) }
    Column(
        modifier = modifier.animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Title(Modifier, content.showTitle, PlaceholderStatus.CONTENT)
        // An empty category string hides the category row entirely.
        if (content.category.isNotEmpty()) {
            Category(
                modifier = Modifier.padding(top = Spacing.small),
                state = CategoryState.Content(CategoryUI(content.category))
            )
        }
        when (mode) {
            ComponentState.COLLAPSED -> Text(content.summary, PlaceholderStatus.CONTENT)
            ComponentState.EXPANDED -> {
                Description(summary = content.full)
                HeroCarousel(
                    modifier = Modifier.padding(top = Spacing.normal),
                    heroCarouselUI = content.aboutCarousel
                )
                content.videoList.forEach { video ->
                    WebViewVideo(video)
                }
            }

            else -> Unit
        }

        // The lambda is keyed on mode, so it is rebuilt after every toggle and reads the current
        // mode; without that key it would keep the first mode it captured and only ever expand.
        val onClick = remember(mode, setMode, content, listeners) {
            {
                if (mode == ComponentState.COLLAPSED) {
                    // The mode changes first, then content callbacks run before listener
                    // callbacks, in the same order for both directions.
                    setMode(ComponentState.EXPANDED)
                    content.onReadMoreClicked()
                    listeners.onReadMoreClicked()
                } else {
                    setMode(ComponentState.COLLAPSED)
                    content.onReadLessClicked()
                    listeners.onReadLessClicked()
                }
            }
        }

        ReadMore(
            modifier = Modifier.padding(top = Spacing.normal),
            onClick = onClick,
            status = PlaceholderStatus.CONTENT
        )
    }
}

@Composable
private fun Title(
    modifier: Modifier,
    showTitle: Boolean = true,
    placeholderStatus: PlaceholderStatus = PlaceholderStatus.LOADING
) {
    if (showTitle) {
        EBHeadingXSmallText(
            text = stringResource(R.string.summary_title),
            modifier = modifier.applyLoadingShimmer(
                status = placeholderStatus,
                shape = RoundedCornerShape(Spacing.xSmall)
            ),
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
private fun Text(summary: String, placeholderStatus: PlaceholderStatus = PlaceholderStatus.LOADING) {
    EBBodySmallText(
        text = validatorMaxChar(summary),
        modifier = Modifier.padding(top = Spacing.normal)
            .applyLoadingShimmer(
                status = placeholderStatus,
                shape = RoundedCornerShape(Spacing.xSmall)
            ),
        color = EBTheme.colors.ui600AndWhite,
        textAlign = TextAlign.Left,
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
private fun Description(summary: String) {
    // Parsed once and remembered without a key, so a different summary passed later is ignored
    // while this view stays in composition. The branch uses the compact mode on API 24 and above
    // and the single-argument form below that.
    val description = remember {
        mutableStateOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(summary, Html.FROM_HTML_MODE_COMPACT)
            } else {
                Html.fromHtml(summary)
            }
        )
    }
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                // Links inside the parsed HTML only respond to taps when this movement method is
                // set.
                movementMethod = LinkMovementMethodCompat.getInstance()
                linksClickable = true
            }
        },
        update = remember {
            {
                    // trimEnd drops trailing whitespace, such as newlines left after the last HTML
                    // block, so no blank space sits under the text.
                    text: TextView ->
                text.text = description.value.trimEnd()
            }
        },
        modifier = Modifier.padding(top = Spacing.normal)
    )
}

/**
 * Keeps at most the first 140 characters without adding any marker; a 200-character summary
 * becomes its first 140, and a shorter one is returned unchanged.
 */
private fun validatorMaxChar(text: String): String = text.take(140)

private const val DUMMY_CATEGORY = "Music"
private const val DUMMY_SUMMARY_TEXT =
    "One thing was certain, that the white kitten had had nothing to do with it:\u2014it was the black kitten\u2019s fault entirely. black kitten was done "
