/*
 * Describes the confirmation banner's image, order text, composable description and calendar and
 * share click handlers. It offers a blank Loading placeholder, a fixed Preview sample and a
 * Content variant.
 */
package com.callevik.android.features.orderconfirmation.ui.presentation.views

import androidx.compose.runtime.Composable
import com.callevik.android.ui.Placeholder

/**
 * Both click handlers default to no-ops, so Loading and Preview ignore taps.
 */
sealed class OrderConfirmationBannerState(
    val image: String,
    val order: String,
    val description: @Composable () -> String,
    val onCalendarClicked: () -> Unit = {},
    val onShareClicked: () -> Unit = {}
) {

    data object Loading : OrderConfirmationBannerState(
        image = "",
        order = "",
        description = { "" }
    ), Placeholder

    // Sample content for the banner's preview.
    data object Preview : OrderConfirmationBannerState(
        image = "",
        order = "1234567890",
        description = { "Event image" }
    )

    // Content lists onShareClicked before onCalendarClicked, the reverse of the superclass order.
    // Positional callers must follow Content's order, while named arguments map correctly.
    class Content(
        image: String,
        order: String,
        description: @Composable () -> String,
        onShareClicked: () -> Unit = {},
        onCalendarClicked: () -> Unit = {}
    ) : OrderConfirmationBannerState(image, order, description, onCalendarClicked, onShareClicked)
}
