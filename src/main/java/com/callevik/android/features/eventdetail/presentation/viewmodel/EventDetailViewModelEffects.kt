/*
 * Sealed root for view model effects; implementers must share this module and package.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

sealed interface EventDetailViewModelEffects
