/*
 * Closed set of navigation item states: two clickable text variants and a loading state without
 * content.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

sealed class NavigationItemState {
    /**
     * Data-class equality includes onClick, so equal titles still differ unless both hold the same
     * lambda.
     */
    data class TitleOnly(val title: String, val onClick: () -> Unit): NavigationItemState()
    data class TitleAndDescription(
        val title: String,
        val description: String,
        val onClick: () -> Unit
        ): NavigationItemState()
    data object Loading: NavigationItemState()
}
