/*
 * Holds three fixed composable lambdas for lazy-list items, each drawing a SearchingViewTitle
 * header for the recent, popular or events section.
 */
package com.callevik.android.features.search.presentation.composable.view.toolbar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.callevik.android.features.search.R

object `ComposableSingletons$SearchSearchingViewKt` {
    /**
     * stringResource reads the text during composition, so each header follows the current
     * configuration.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = { SearchingViewTitle(stringResource(R.string.recent_text)) }
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = { SearchingViewTitle(stringResource(R.string.popular_text)) }
    internal val lambda_3: @Composable LazyItemScope.() -> Unit = { SearchingViewTitle(stringResource(R.string.events_text)) }
}
