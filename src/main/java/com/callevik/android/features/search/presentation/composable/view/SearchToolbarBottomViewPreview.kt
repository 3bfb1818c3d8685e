/*
 * Renders the search toolbar's bottom row in light and dark previews, with the Online location and
 * a single music category filter selected.
 */
package com.callevik.android.features.search.presentation.composable.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.callevik.android.features.search.presentation.model.state.SearchLocation
import com.callevik.android.theme.EBTheme

class SearchToolbarBottomViewPreview{
    @PreviewLightDark
    @Composable
    fun PreviewSearchToolbarBottomView(){
        EBTheme(false) {
            // Empty lambdas keep filter and location-pill taps inert, since a preview has no view
            // model to receive them.
            SearchToolbarBottomView(
                location = SearchLocation.Online,
                categoryFilterItem = CategoryFilterItem("music", "Music", "music"),
                onFilterSelected = {},
                onLocationPillClicked = {},
            )
        }
    }
}
