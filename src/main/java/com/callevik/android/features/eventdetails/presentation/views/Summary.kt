/*
 * Renders an event's summary block: a title, the summary text and a read-more control, chosen by
 * the state passed to the public entry point. A loading state draws a shimmering skeleton with
 * placeholder text, and a content state draws the real text from the state's content. Both paths
 * pass a placeholder status to each child, which passes it on to the shimmer modifier. Summary
 * text is always cut to 140 characters before display.
 */
package com.callevik.android.features.eventdetails.presentation.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.callevik.android.features.eventdetails.R
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui600AndWhite
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.applyLoadingShimmer
import com.callevik.android.ui.PlaceholderStatus

import unnamed.EBBodySmallText
import unnamed.EBHeadingXSmallText

// Placeholder text shown under the loading shimmer
private const val DUMMY_SUMMARY_TEXT = "One thing was certain, that the white kitten had had nothing to do with it:\u2014it was the black kitten\u2019s fault entirely. black kitten was done "

@Composable
fun Summary(modifier: Modifier = Modifier, state: SummaryState = SummaryState.Loading) {
    when (state) {
        // Loading calls the overload that takes only a modifier. Content passes a second
        // positional argument, which matches only the private overload that takes the content.
        SummaryState.Loading -> Summary(modifier)
        is SummaryState.Content -> Summary(modifier, state.content)
    }
}

@Composable
internal fun Summary(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Because showTitle is false, Title emits nothing here, so the loading skeleton has no
        // heading.
        Title(modifier, showTitle = false, placeholderStatus = PlaceholderStatus.LOADING)
        Text(summary = DUMMY_SUMMARY_TEXT, placeholderStatus = PlaceholderStatus.LOADING)
        // The empty lambda makes the read-more control do nothing while loading.
        ReadMore(
            modifier = Modifier.padding(top = Spacing.normal),
            clicked = {},
            placeholderStatus = PlaceholderStatus.LOADING
        )
    }
}

@Composable
private fun Summary(modifier: Modifier = Modifier, ui: SummaryUI) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Title(
            showTitle = ui.showTitle,
            placeholderStatus = PlaceholderStatus.CONTENT
        )
        // The summary goes through Text, which keeps only its first 140 characters.
        Text(summary = ui.summary, placeholderStatus = PlaceholderStatus.CONTENT)
        ReadMore(
            modifier = Modifier.padding(top = Spacing.normal),
            clicked = ui.onReadMoreClicked,
            placeholderStatus = PlaceholderStatus.CONTENT
        )
    }
}

@Composable
private fun Title(
    modifier: Modifier = Modifier,
    showTitle: Boolean = true,
    placeholderStatus: PlaceholderStatus = PlaceholderStatus.LOADING
) {
    when {
        // This is the only branch, so a false showTitle renders nothing and takes no space.
        showTitle -> EBHeadingXSmallText(
            text = stringResource(id = R.string.summary_title),
            modifier = modifier
                .padding(bottom = Spacing.large)
                .applyLoadingShimmer(
                    loadingStatus = placeholderStatus,
                    shape = RoundedCornerShape(Spacing.xSmall)
                ),
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
private fun Text(summary: String, placeholderStatus: PlaceholderStatus = PlaceholderStatus.LOADING) {
    EBBodySmallText(
        modifier = Modifier.applyLoadingShimmer(
            loadingStatus = placeholderStatus,
            shape = RoundedCornerShape(Spacing.xSmall)
        ),
        text = summary.validatorMaxChar(),
        color = EBTheme.colors.ui600AndWhite,
        textAlign = TextAlign.Left,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * take returns shorter strings unchanged and cuts longer ones by UTF-16 chars: a 200-char summary
 * shows its first 140, and an empty one stays empty.
 */
private fun String.validatorMaxChar() =
    take(140)
