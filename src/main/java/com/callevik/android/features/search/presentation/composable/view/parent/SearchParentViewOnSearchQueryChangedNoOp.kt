/*
 * Query-change callback that ignores the new string, passed as onSearchQueryChanged by
 * SearchParentViewLambda2.
 */
package com.callevik.android.features.search.presentation.composable.view.parent

@Suppress(
  names =
  arrayOf(
    "ClassName",
    "ktlint:standard:class-naming",
    "EktLintSuppressionsLineLength",
    "ktlint:standard:max-line-length",
  ),
)
internal object SearchParentViewOnSearchQueryChangedNoOp : Function1<String, Unit> {
  override fun invoke(p1: String) {}
}
