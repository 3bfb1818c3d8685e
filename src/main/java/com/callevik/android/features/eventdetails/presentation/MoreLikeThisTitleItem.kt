/*
 * Builds a lazy-list item that shows the more-like-this title for the given state, padded
 * horizontally by the theme's normal spacing.
 */
package com.callevik.android.features.eventdetails.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.callevik.android.features.eventdetails.presentation.views.MoreLikeThisState
import com.callevik.android.features.eventdetails.presentation.views.MoreLikeThisTitle
import com.callevik.android.theme.dimension.Spacing

/**
 * The state is captured when the item is built, so a different state needs a new item.
 */
internal fun MoreLikeThisTitleItem(state: MoreLikeThisState): @Composable LazyItemScope.() -> Unit = {
    MoreLikeThisTitle(
        modifier = Modifier.padding(horizontal = Spacing.normal),
        state = state
    )
}
