package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.runtime.Composable

/**
 * Calls Category with no arguments, so it renders whatever its default categoryState is.
 */
private val lambda1: @Composable () -> Unit = {
    Category()
}

/**
 * Renders a loaded category whose label is "Music".
 */
private val lambda2: @Composable () -> Unit = {
    Category(
        categoryState = CategoryState.Content(categoryUI = CategoryUI("Music"))
    )
}
