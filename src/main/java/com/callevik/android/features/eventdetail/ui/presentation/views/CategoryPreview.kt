/*
 * Renders CategoryRow in its loading and content states for previews, each inside EBTheme, which
 * follows the system dark-mode setting.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import com.callevik.android.theme.EBTheme

/**
 * Both preview functions are private and nothing in code calls them, hence the suppression.
 */
@Suppress("UnusedPrivateMember")
class CategoryPreview {

    @CombinedPreviews
    @Composable
    private fun ShowCategoryLoading() {
        EBTheme(isSystemInDarkTheme()) {
            CategoryRow(state = CategoryState.Loading)
        }
    }

    @CombinedPreviews
    @Composable
    private fun ShowCategoryContent() {
        EBTheme(isSystemInDarkTheme()) {
            CategoryRow(
                state = CategoryState.Content(CategoryUI(id = "bogus", displayName = "Music"))
            )
        }
    }
}
