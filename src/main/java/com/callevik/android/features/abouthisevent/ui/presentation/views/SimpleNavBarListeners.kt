/*
 * Holds nav-bar callbacks, where onBack defaults to a no-op.
 */
package com.callevik.android.features.abouthisevent.ui.presentation.views

class SimpleNavBarListeners(
    val onBack: () -> Unit = {}
)
