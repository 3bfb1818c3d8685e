package com.callevik.android.features.eventdetails.presentation.views

/**
 * Simple bar listener for the back button.
 */
class SimpleNavBarListeners(val onBack: () -> Unit = {})
