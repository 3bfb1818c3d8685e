/*
 * Renders SearchParentView in a design-time preview under the light theme, with a no-op action
 * handler and a successful search state that has empty, non-loading items, a fixed query and
 * segments built from the range 1..3, entered from the search bar.
 */
package com.callevik.android.features.search.presentation.composable.view.parent

import androidx.compose.runtime.Composable
import com.callevik.android.theme.EBTheme

class SearchParentViewPreview {

    @Composable
    @ThemePreviews
    fun PreviewSearchParentView() {
        // Passing false, where other previews pass isSystemInDarkTheme(), always gives the light
        // variant.
        EBTheme(false) {
            SearchParentView(
                onAction = {},
                state = SearchModel.State(
                    initialState = SearchModel.Result.Success(
                        items = ImmutableList.Empty(
                            isInitialLoading = false
                        ),
                        query = "Famous Magicians",
                        segmentResult = ((1..3).toUserSegmentEntities())
                    ),
                    initialEntryPoint = SearchModel.InitialEntryPoint.SEARCH_BAR
                )
            )
        }
    }
}
