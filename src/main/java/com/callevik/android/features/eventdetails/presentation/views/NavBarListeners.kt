/*
 * Navigation bar callbacks, each defaulting to a no-op so callers override only some.
 */
package com.callevik.android.features.eventdetails.presentation.views

data class NavBarListeners(
    val onBack: () -> Unit = {},
    val onLiked: () -> Unit = {},
    val onContactOrganizer: () -> Unit = {},
    val onReport: () -> Unit = {},
    val onAddToHome: () -> Unit = {}
)
