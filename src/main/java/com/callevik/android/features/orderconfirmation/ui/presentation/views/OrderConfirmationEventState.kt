/*
 * Models the three display states of the event summary, each carrying the fields the composable
 * reads.
 */
package com.callevik.android.features.orderconfirmation.ui.presentation.views

import com.callevik.android.ui.Placeholder

sealed class OrderConfirmationEventState(
    val title: String,
    val description: String,
    val image: String,
    val online: Boolean,
    val venue: String?
) {
    /**
     * Blank strings of 40 and 80 spaces give the loading text a real width, and Placeholder sets
     * this apart from Basic, whose values match.
     */
    data object Loading : OrderConfirmationEventState(
        title = " ".repeat(40),
        description = " ".repeat(80),
        venue = null,
        image = "",
        online = false
    ), Placeholder

    data object Basic : OrderConfirmationEventState(
        title = " ".repeat(40),
        description = " ".repeat(80),
        venue = null,
        image = "",
        online = false
    )

    class Content(
        title: String,
        description: String,
        image: String,
        online: Boolean,
        venue: String
    ) : OrderConfirmationEventState(title, description, image, online, venue)
}
