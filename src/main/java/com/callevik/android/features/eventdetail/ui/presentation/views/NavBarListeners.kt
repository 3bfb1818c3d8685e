/*
 * Holds five nav bar callbacks, each defaulting to a no-op, so callers pass only the ones they
 * need.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

data class NavBarListeners(
    val onBack: () -> Unit = {},
    val onLiked: () -> Unit = {},
    val onContactOrganizer: () -> Unit = {},
    val onReport: () -> Unit = {},
    val onAddToHome: () -> Unit = {}
)
