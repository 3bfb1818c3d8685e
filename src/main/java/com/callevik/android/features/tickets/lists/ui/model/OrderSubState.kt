/*
 * Status shown alongside loaded orders: idle, fetching, or failed with a retry callback.
 */
package com.callevik.android.features.tickets.lists.ui.model

sealed class OrderSubState {
    data object Idle : OrderSubState()

    data object Fetching : OrderSubState()

    class Error(val onTryAgainClicked: () -> Unit) : OrderSubState()
}
