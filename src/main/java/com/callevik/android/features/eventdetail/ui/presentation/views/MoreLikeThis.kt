/*
 * Adds a "more like this" section to a lazy list: one heading item, then four placeholder cards
 * while loading, one card per event once content arrives, and nothing beyond the heading on error.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.callevik.android.features.eventdetail.R
import com.callevik.android.ui.loading
import unnamed.EBHeadingXSmallText

const val ZERO = "0"

/**
 * Prefixed to each card's list index to build its lazy-list key, so index 2 gives
 * "moreLikeThis:2".
 */
const val MORE_LIKE_THIS_KEY = "moreLikeThis:"

internal fun LazyListScope.MoreLikeThis(
    modifier: Modifier = Modifier,
    state: MoreLikeThisState = MoreLikeThisState.Loading
) {
    item {
        EBHeadingXSmallText(
            text = stringResource(id = R.string.more_like_this),
            modifier = modifier.loading(state),
            textAlign = TextAlign.Left
        )
    }

    when (state) {
        MoreLikeThisState.Loading -> {
            // Placeholder cards while the events are loading
            items(4) {
                MoreLikeThisCard()
            }
        }
        is MoreLikeThisState.Content -> {
            // Keys follow list position, not event identity, so if events are reordered each key
            // stays with its slot rather than with its event.
            items(
                count = state.events.size,
                key = { index ->
                    "$MORE_LIKE_THIS_KEY$index"
                }
            ) { index ->
                val cardState = state.events[index]
                MoreLikeThisCard(
                    state = cardState
                )
            }
        }
        is MoreLikeThisState.Error -> {}
    }
}
