/*
 * Sealed marker type with no members, which event detail navigation effects can implement.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

sealed interface EventDetailNavigationEffects
