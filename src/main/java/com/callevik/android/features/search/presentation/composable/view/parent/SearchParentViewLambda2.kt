/*
 * Composable body that renders SearchParentView once with fixed state. It uses an empty text
 * field, a new list state and a new focus requester. The paid experience is off, and filters are
 * allowed but the filter pill is hidden. The date filter bar slot is empty and the results area
 * shows loading. Every callback is a no-op object, so taps and typing change nothing. The object
 * is held as lambda_2 in ComposableSingletons$SearchParentViewKt, whose key matches the trace key
 * here.
 */
package com.callevik.android.features.search.presentation.composable.view.parent

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue

@Suppress(
  names =
  arrayOf(
    "ClassName",
    "ktlint:standard:class-naming",
    "EktLintSuppressionsLineLength",
    "ktlint:standard:max-line-length",
  ),
)
internal object SearchParentViewLambda2 : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    // Same skip rule as in SearchParentViewEmptyDateFilterBar; on a skip, skipToGroupEnd keeps the
    // previous output.
    if ((p2 and 0b1011 != 0b0010) || !p1.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
          1426407632,
          p2,
          -1,
          """com.callevik.android.features.search.presentation.composable.view.parent.ComposableSingletons${'$'}SearchParentViewKt.lambda-2.<anonymous> (SearchParentView.kt:34)""",
        )
      }
      // The TextFieldValue, LazyListState and FocusRequester are built fresh each time this body
      // runs and are not remembered, so scroll, text and focus state do not carry over between
      // recompositions.
      SearchParentView(
        searchQueryTextFieldValue = TextFieldValue(),
        searchResultListState = LazyListState(),
        searchTextFocusRequester = FocusRequester(),
        showPaidSearchExperience = false,
        onSearch = SearchParentViewOnSearchNoOp,
        onClose = SearchParentViewOnCloseNoOp,
        onBack = SearchParentViewOnBackNoOp,
        onFilter = SearchParentViewOnFilterNoOp,
        onSearchQueryChanged = SearchParentViewOnSearchQueryChangedNoOp,
        onTextFieldValueChange = SearchParentViewOnTextFieldValueChangeNoOp,
        dateFilterBar = `ComposableSingletons$SearchParentViewKt`.lambda_1,
        isFilterPillVisible = false,
        canShowFilters = true,
        modifier = null,
        onDateFilterClicked = SearchParentViewOnDateFilterClickedNoOp,
        onLocationFilterClicked = SearchParentViewOnLocationFilterClickedNoOp,
        onRemoveFilterClicked = SearchParentViewOnRemoveFilterClickedNoOp,
        searchResultContent = SearchParentViewInitialLoadingResults,
        p1,
        920349702,
        14380470,
        0,
      )
      // Closes the trace section only if one was opened, which keeps the start and end calls
      // balanced.
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      p1.skipToGroupEnd()
    }
  }
}
