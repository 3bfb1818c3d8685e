/*
 * Sealed marker type with no members, which event detail tracking effects can implement.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

sealed interface EventDetailTrackingEffects
