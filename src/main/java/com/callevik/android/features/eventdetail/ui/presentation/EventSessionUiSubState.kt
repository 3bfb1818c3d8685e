/*
 * Implemented by EventSessionState.Loading and Error, so either can fill Content.subState.
 */
package com.callevik.android.features.eventdetail.ui.presentation

sealed interface EventSessionUiSubState
