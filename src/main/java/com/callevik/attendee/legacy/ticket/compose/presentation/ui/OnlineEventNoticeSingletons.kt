package com.callevik.attendee.legacy.ticket.compose.presentation.ui

import androidx.compose.runtime.Composable
import com.callevik.attendee.legacy.ticket.compose.presentation.model.DigitalContentUiModel

/**
 * Holds the composable lambdas that show [OnlineEventNotice] with a missing and with an
 * available online link.
 */
object OnlineEventNoticeSingletons {
    /**
     * Renders the notice for the case where no online link exists, so no click handler is
     * involved.
     */
    internal val lambda_1: @Composable () -> Unit =
        @Composable {
            OnlineEventNotice(
                onlineUrl = DigitalContentUiModel.Missing
            )
        }


    /**
     * The click handler is empty, so tapping the link in this rendering has no effect.
     */
    internal val lambda_2: @Composable () -> Unit =
        @Composable {
            OnlineEventNotice(
                onlineUrl = DigitalContentUiModel.Available(
                    onLinkClicked = { }
                )
            )
        }

}
