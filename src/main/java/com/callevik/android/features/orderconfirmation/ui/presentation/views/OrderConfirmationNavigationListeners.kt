/*
 * Bundles click callbacks for the screen; each defaults to a no-op, so callers may omit any.
 */
package com.callevik.android.features.orderconfirmation.ui.presentation.views

public class OrderConfirmationNavigationListeners(
    public val onCloseClicked: () -> Unit = {},
    public val onViewTicketsClicked: () -> Unit = {},
    val onGoToDiscoverClicked: () -> Unit = {}
)
