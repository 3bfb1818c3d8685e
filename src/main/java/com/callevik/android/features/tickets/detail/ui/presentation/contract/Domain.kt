/*
 * Declares Domain as an empty sealed interface; its implementers must share this package and
 * module.
 */
package com.callevik.android.features.tickets.detail.ui.presentation.contract

sealed interface Domain
