/*
 * In the code here, four ticket-list effects implement this marker interface.
 */
package com.callevik.android.features.tickets.lists.ui.presentation.contract

sealed interface Navigation
