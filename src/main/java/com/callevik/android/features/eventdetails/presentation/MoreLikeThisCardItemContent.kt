/*
 * Returns indexed item content that renders the card state at the given position, so every index
 * must fall inside cards.
 */
package com.callevik.android.features.eventdetails.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.callevik.android.features.eventdetails.presentation.views.MoreLikeThisCard
import com.callevik.android.features.eventdetails.presentation.views.MoreLikeThisCardState

fun MoreLikeThisCardItemContent(cards: List<MoreLikeThisCardState>): @Composable LazyItemScope.(Int) -> Unit = { index ->
    MoreLikeThisCard(
        state = cards[index]
    )
}
