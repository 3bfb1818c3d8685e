/*
 * Filter callback that does nothing, passed as onFilter by SearchParentViewLambda2 so the filter
 * action has no effect.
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
internal object SearchParentViewOnFilterNoOp : Function0<Unit> {
  override fun invoke() {}
}
