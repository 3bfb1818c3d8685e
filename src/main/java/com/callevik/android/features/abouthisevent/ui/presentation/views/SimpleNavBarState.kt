/*
 * Carries a listeners object, which is created fresh by default when the caller passes none.
 */
package com.callevik.android.features.abouthisevent.ui.presentation.views

class SimpleNavBarState(
    val listeners: SimpleNavBarListeners = SimpleNavBarListeners()
)
