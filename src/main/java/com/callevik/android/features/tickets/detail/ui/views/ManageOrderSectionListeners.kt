/*
 * Bundles the callbacks that a manage-order section can invoke. Each one defaults to a no-op, and
 * onRequestRefund defaults to returning false.
 */
package com.callevik.android.features.tickets.detail.ui.views

class ManageOrderSectionListeners(
    val onManage: () -> Unit = {},
    val onContactClicked: () -> Unit = {},
    val onAddToHomeScreen: () -> Unit = {},
    val onReportEventClicked: () -> Unit = {},
    val onRequestRefund: () -> Boolean = { false },
    val onConfirmRefund: () -> Unit = {},
    val onRequestRefundCancel: () -> Unit = {},
)
