/*
 * Holds one shared lazy-list item lambda that draws a MoreLikeThisCard in its Loading state.
 */
package com.callevik.android.features.eventdetail.presentation.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Suppress("ktlint:experimental:composable-lambda-naming-check", "ComposableLambdaParameterNaming")
internal object ComposableSingletonsMoreLikeThis {
    /**
     * The Int index is ignored, so every item built from this lambda looks the same.
     */
    internal val `lambda-1`: @Composable LazyItemScope.(Int) -> Unit = {
        MoreLikeThisCard(
            cardState = MoreLikeThisCardState.Loading,
        )
    }
}
