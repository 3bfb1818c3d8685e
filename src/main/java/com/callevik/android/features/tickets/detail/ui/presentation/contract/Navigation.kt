/*
 * Marker interface with no members; effects below implement it to tag navigation actions.
 */
package com.callevik.android.features.tickets.detail.ui.presentation.contract

sealed interface Navigation
