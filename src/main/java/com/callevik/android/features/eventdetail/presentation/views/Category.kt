/*
 * Previews Category twice: once with no arguments, and once in the Content state carrying a
 * CategoryUI.
 */
package com.callevik.android.features.eventdetail.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun CategoryLoadingPreview() {
    // No state is passed, so Category's default parameter decides what is shown.
    Category()
}

@Preview
@Composable
private fun CategoryContentPreview() {
    Category(
        categoryState = CategoryState.Content(
            CategoryUI(
                name = "Music",
            ),
        ),
    )
}
