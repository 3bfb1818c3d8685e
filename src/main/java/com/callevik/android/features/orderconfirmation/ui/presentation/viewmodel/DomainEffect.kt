/*
 * Sealed marker type that groups the order confirmation screen's domain-level effects.
 */
package com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel

sealed interface DomainEffect
