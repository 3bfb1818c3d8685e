/*
 * Renders SearchBar with an empty click handler, so tapping it does nothing.
 */
package com.callevik.android.features.truefeed.presentation.ui.components

import androidx.compose.runtime.Composable

class SearchBarPreview {

    @Composable
    fun SearchBarStandard() {
        SearchBar(onClick = { })
    }
}
