/*
 * Holds the navigation bar's title and its back and reset callbacks.
 */
package com.callevik.android.features.settings.presentation.models

class NavBarState(
    val title: String = "",
    val onBack: () -> Unit = {},
    val onReset: () -> Unit = {},
)
