/*
 * Text field callback that ignores each new TextFieldValue, passed as onTextFieldValueChange by
 * SearchParentViewLambda2, so the shown text never updates from typing.
 */
package com.callevik.android.features.search.presentation.composable.view.parent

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
internal object SearchParentViewOnTextFieldValueChangeNoOp : Function1<TextFieldValue, Unit> {
  override fun invoke(p1: TextFieldValue) {}
}
