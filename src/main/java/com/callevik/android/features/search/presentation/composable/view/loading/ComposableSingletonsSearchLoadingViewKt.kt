/*
 * Provides three lazy-list item composables for the search loading state. The first and third draw
 * SearchContentLoadingView, and the second draws SearchToolbarBottomLoadingView. Each passes the
 * result of determineBrushForLoadingView, which is requested again every time that item composes.
 */
package com.callevik.android.features.search.presentation.composable.view.loading

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.callevik.android.ui.utilities.determineBrushForLoadingView

@Suppress("ComposeModifierMissing", "TrailingLambdaOnNewLineCanBeEliminated", "ktlint:standard:function-naming")
object ComposableSingletonsSearchLoadingViewKt {
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        SearchContentLoadingView(determineBrushForLoadingView())
    }
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        SearchToolbarBottomLoadingView(determineBrushForLoadingView())
    }
    internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
        SearchContentLoadingView(determineBrushForLoadingView())
    }
}
