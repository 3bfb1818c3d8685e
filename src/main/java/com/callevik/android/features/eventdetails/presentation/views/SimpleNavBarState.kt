package com.callevik.android.features.eventdetails.presentation.views

/**
 * Simple bar state for the back button.
 */
class SimpleNavBarState(val listeners: SimpleNavBarListeners = SimpleNavBarListeners())
