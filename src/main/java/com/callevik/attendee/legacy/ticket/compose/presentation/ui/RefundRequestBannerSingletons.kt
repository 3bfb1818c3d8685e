/*
 * Builds three fixed RefundRequestBanner calls, each wrapping a RefundRequestUiModel whose state
 * is RefundRequestState.Available with one RefundRequestViewStatus value and an empty click
 * handler. Because the lambdas are vals on an object, each is created once and reused by every
 * caller; they hold no mutable state and need no call order.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

import androidx.compose.runtime.Composable
import com.callevik.attendee.legacy.ticket.compose.presentation.state.RefundRequestState
import com.callevik.attendee.legacy.ticket.compose.presentation.state.RefundRequestUiModel
import com.callevik.attendee.legacy.ticket.compose.presentation.state.RefundRequestViewStatus

/**
 * Holds the composable lambdas that show [RefundRequestBanner] in the completed, denied
 * and pending states.
 */
object RefundRequestBannerSingletons {
    /**
     * Passes COMPLETED, and its onRefundOptionClicked does nothing, so tapping the refund option
     * has no effect.
     */
    internal val lambda_1: @Composable () -> Unit =
        @Composable {
            RefundRequestBanner(
                uiModel = RefundRequestUiModel(
                    state = RefundRequestState.Available(
                        status = RefundRequestViewStatus.COMPLETED
                    ),
                    onRefundOptionClicked = { }
                )
            )
        }

    /**
     * Differs from lambda_1 only in the DENIED status.
     */
    internal val lambda_2: @Composable () -> Unit =
        @Composable {
            RefundRequestBanner(
                uiModel = RefundRequestUiModel(
                    state = RefundRequestState.Available(
                        status = RefundRequestViewStatus.DENIED
                    ),
                    onRefundOptionClicked = { }
                )
            )
        }

    /**
     * Uses PENDING; none of the three lambdas passes any RefundRequestState other than Available.
     */
    internal val lambda_3: @Composable () -> Unit =
        @Composable {
            RefundRequestBanner(
                uiModel = RefundRequestUiModel(
                    state = RefundRequestState.Available(
                        status = RefundRequestViewStatus.PENDING
                    ),
                    onRefundOptionClicked = { }
                )
            )
        }

}
