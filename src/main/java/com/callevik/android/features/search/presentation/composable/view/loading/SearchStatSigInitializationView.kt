/*
 * Shows an empty item painted in the theme background in place of the search content.
 * searchStatSigInitializationView adds exactly one list item, and that item only holds
 * SearchStatSigInitializationProgressView.
 */
package com.callevik.android.features.search.presentation.composable.view.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.callevik.android.theme.EBTheme

/**
 * Adds exactly one item, so calling this again adds a second blank item.
 */
internal fun LazyListScope.searchStatSigInitializationView() {
    item {
        SearchStatSigInitializationProgressView()
    }
}

/**
 * Fills the whole item with the theme background: a blank screen rather than shimmer placeholders.
 */
@Composable
internal fun SearchStatSigInitializationProgressView() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(EBTheme.colors.background),
    )
}
