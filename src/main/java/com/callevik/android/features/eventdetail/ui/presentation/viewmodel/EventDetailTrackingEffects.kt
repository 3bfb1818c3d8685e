/*
 * Declares a sealed marker interface with no members of its own.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

sealed interface EventDetailTrackingEffects
