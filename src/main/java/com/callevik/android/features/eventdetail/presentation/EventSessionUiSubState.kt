package com.callevik.android.features.eventdetail.presentation

/**
 * Represents the sub session states.
 */
sealed interface EventSessionUiSubState
