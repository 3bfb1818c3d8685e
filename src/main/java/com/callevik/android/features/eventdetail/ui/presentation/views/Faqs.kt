/*
 * Renders the event FAQ section from a FaqState. Faqs hands off to one of two private composables.
 * Loading draws the heading and a 200dp body with LOADING shimmer. Content draws the heading over
 * a WebViewWidget for the URL. The no-FAQs state composes nothing. Both branches share a top-start
 * column with a Spacing.large spacer between heading and body.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.callevik.android.features.eventdetail.R
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.PlaceholderStatus
import com.callevik.android.ui.applyLoadingShimmer

import unnamed.EBHeadingXSmallText

/**
 * With no state argument, the section shows its loading placeholders.
 */
@Composable
fun Faqs(
    modifier: Modifier = Modifier,
    state: FaqState = FaqState.Loading,
) {
    when (state) {
        is FaqState.Content.HasFaqs -> Content(modifier, state.url)
        FaqState.Loading -> Loading(modifier)
        // Emits nothing and ignores modifier, so caller padding or sizing adds no space when there
        // are no FAQs.
        FaqState.Content.NoFaqs -> Unit
    }
}

@Composable
private fun Loading(
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Uses the same heading string as Content, but without padding or line limits, and passes
        // LOADING to the shimmer modifier.
        EBHeadingXSmallText(
            text = stringResource(R.string.event_details_faq),
            textAlign = TextAlign.Left,
            modifier = Modifier.applyLoadingShimmer(
                placeholderStatus = PlaceholderStatus.LOADING,
                shape = RoundedCornerShape(
                    size = Spacing.xSmall,
                ),
            ),
        )
        // size sets width and height alike; inside the column only the height acts as the gap.
        Spacer(
            modifier = Modifier.size(
                size = Spacing.large,
            ),
        )

        // A fixed-height, full-width body with LOADING shimmer and Spacing.large corners fills the
        // area the web view takes once content arrives.
        Box(
            modifier = Modifier
                .height(200.dp)
                .fillMaxWidth()
                .applyLoadingShimmer(
                    placeholderStatus = PlaceholderStatus.LOADING,
                    shape = RoundedCornerShape(
                        corner = CornerSize(
                            size = Spacing.large,
                        ),
                    ),
                ),
        )
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    url: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The heading is held to one line with an ellipsis, inset by Spacing.normal, and passes
        // CONTENT status to the shimmer modifier.
        EBHeadingXSmallText(
            text = stringResource(R.string.event_details_faq),
            textAlign = TextAlign.Left,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .padding(
                    horizontal = Spacing.normal,
                )
                .applyLoadingShimmer(
                    placeholderStatus = PlaceholderStatus.CONTENT,
                    shape = RoundedCornerShape(
                        size = Spacing.xSmall,
                    ),
                ),
        )
        Spacer(
            modifier = Modifier.size(
                size = Spacing.large,
            ),
        )

        // No modifier is passed, so the body's size is set by WebViewWidget rather than the 200dp
        // used while loading.
        WebViewWidget(url = url)
    }
}
