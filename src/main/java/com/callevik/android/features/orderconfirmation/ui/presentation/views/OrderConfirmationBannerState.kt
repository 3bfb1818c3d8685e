package com.callevik.android.features.orderconfirmation.ui.presentation.views

import androidx.compose.runtime.Composable
import com.callevik.android.ui.Placeholder

/**
 * All fields are private; the click handlers default to no-ops.
 */
sealed class OrderConfirmationBannerState(
    private val image: String,
    private val order: String,
    private val description: @Composable () -> String,
    private val onCalendarClicked: () -> Unit = {},
    private val onShareClicked: () -> Unit = {}
) {

    // Empty image, order and description give placeholder content with no data to show.
    data object Loading : OrderConfirmationBannerState(
        image = "",
        order = "",
        description = { "" }
    ), Placeholder

    // Both click handlers default to no-ops when not given.
    class Content(
        image: String,
        order: String,
        description: @Composable () -> String,
        onShareClicked: () -> Unit = {},
        onCalendarClicked: () -> Unit = {}
    ) : OrderConfirmationBannerState(image, order, description, onShareClicked, onCalendarClicked)
}
