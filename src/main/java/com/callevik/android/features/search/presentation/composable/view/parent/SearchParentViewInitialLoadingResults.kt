/*
 * Lazy-list content block that fills the search results area with the initial loading view by
 * calling searchInitialLoadingView on the given LazyListScope.
 */
package com.callevik.android.features.search.presentation.composable.view.parent

import androidx.compose.foundation.lazy.LazyListScope
import com.callevik.android.features.search.presentation.composable.view.loading.searchInitialLoadingView

@Suppress(
  names =
  arrayOf(
    "ClassName",
    "ktlint:standard:class-naming",
    "EktLintSuppressionsLineLength",
    "ktlint:standard:max-line-length",
  ),
)
/**
 * Passed as searchResultContent by SearchParentViewLambda2.
 */
internal object SearchParentViewInitialLoadingResults : Function1<LazyListScope, Unit> {
  override fun invoke(p1: LazyListScope) {
    p1.searchInitialLoadingView()
  }
}
