/*
 * Sealed marker type whose implementations must live in this module and package.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

sealed interface EventDetailAnalyticsEffects
