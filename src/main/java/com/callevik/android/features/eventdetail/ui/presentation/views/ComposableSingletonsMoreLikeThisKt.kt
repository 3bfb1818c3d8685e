package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Shared instance reused for every placeholder row, whatever index the lazy list passes in.
 */
object `ComposableSingletons$MoreLikeThisKt` {

    // Placeholder item shown while the list is loading
    internal val lambda_1: @Composable LazyItemScope.(Int) -> Unit = {
        MoreLikeThisCard(cardState = MoreLikeThisCardState.Loading)
    }
}
