/*
 * Shows the event details "more like this" section according to a MoreLikeThisState.
 * MoreLikeThisTitle draws the heading under a loading shimmer while loading, switches the shimmer
 * to its content status once loaded, and draws nothing on error. moreLikeThis hands the state to
 * caller-supplied title and list callbacks. It passes four loading card states while loading and
 * the loaded events once content arrives, and on error it calls neither callback.
 */
package com.callevik.android.features.eventdetails.presentation.views

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.callevik.android.features.eventdetails.R
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.PlaceholderStatus
import com.callevik.android.ui.applyLoadingShimmer
import unnamed.EBHeadingXSmallText

@Composable
fun MoreLikeThisTitle(
    modifier: Modifier = Modifier,
    state: MoreLikeThisState = MoreLikeThisState.Loading
) {
    when (state) {
        MoreLikeThisState.Loading -> {
            // The heading text is still composed while loading; only the LOADING shimmer status,
            // with XSmall rounded corners, marks it as a placeholder.
            val updatedModifier = modifier.applyLoadingShimmer(
                status = PlaceholderStatus.LOADING,
                shape = RoundedCornerShape(Spacing.XSmall)
            )
            EBHeadingXSmallText(
                text = stringResource(id = R.string.more_like_this),
                modifier = updatedModifier,
                textAlign = TextAlign.Left
            )
            // Loading leaves Large space below the heading, while content leaves Intermediate.
            Spacer(modifier = Modifier.size(Spacing.Large))
        }

        is MoreLikeThisState.Content -> {
            val updatedModifier = modifier.applyLoadingShimmer(
                status = PlaceholderStatus.CONTENT,
                shape = RoundedCornerShape(Spacing.XSmall)
            )
            EBHeadingXSmallText(
                text = stringResource(id = R.string.more_like_this),
                modifier = updatedModifier,
                textAlign = TextAlign.Left
            )
            Spacer(modifier = Modifier.size(Spacing.Intermediate))
        }

        is MoreLikeThisState.Error -> {
            // NOOP
        }
    }
}

/**
 * Not a composable: it only calls its callbacks, title first and then list.
 */
fun moreLikeThis(
    state: MoreLikeThisState = MoreLikeThisState.Loading,
    title: (MoreLikeThisState) -> Unit,
    list: (List<MoreLikeThisCardState>) -> Unit = {}
) {
    when (state) {
        MoreLikeThisState.Loading -> {
            // The title callback receives the same state, so it can render its own loading form.
            title(state)
            // Four placeholder cards while loading
            list(
                listOf(
                    MoreLikeThisCardState.Loading,
                    MoreLikeThisCardState.Loading,
                    MoreLikeThisCardState.Loading,
                    MoreLikeThisCardState.Loading
                )
            )
        }

        is MoreLikeThisState.Error -> {
            // NOOP
        }

        is MoreLikeThisState.Content -> {
            title(state)
            list(state.events)
        }
    }
}
