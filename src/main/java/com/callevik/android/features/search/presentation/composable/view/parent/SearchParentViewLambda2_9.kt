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
/**
 * Ignores removal requests; the filter string is discarded.
 */
internal object SearchParentViewLambda2_9 : Function1<String, Unit> {
  override fun invoke(p1: String) {}
}
