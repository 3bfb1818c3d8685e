package com.callevik.android.features.search.presentation.composable.view.loading

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Shows a single progress item while StatSig initialises.
 */
internal fun LazyListScope.searchStatSigInitializationView() {
    item {
        SearchStatSigInitializationProgressView()
    }
}
