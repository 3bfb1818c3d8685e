/*
 * Builds `RebrandingDetailScreenState.Error` values, one factory per `EventErrors` case, all
 * sharing the same shape. Each uses `NavBarState.Empty()` and an `EventAnalyticsInfo` built from
 * two empty strings and a no-op trace function. Only the error kind varies between factories.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.NavBarState

internal class RebrandingPreview {

    /**
     * Companion functions let callers build these states without creating a `RebrandingPreview`.
     */
    companion object {

        /**
         * Uses `EventErrors.UnknownError`. Both callbacks default to no-ops and are passed
         * unchanged into `EventErrorUiModel`, so retry and back taps reach the caller.
         */
        fun createGenericLinkError(
            onBackPressed: () -> Unit = {},
            onRetryClicked: () -> Unit = {}
        ) = RebrandingDetailScreenState.Error(
            navBar = NavBarState.Empty(),
            eventErrorUiModel = EventErrorUiModel(
                eventErrors = EventErrors.UnknownError,
                onRetryClicked = onRetryClicked,
                onBackPressed = onBackPressed,
            ),
            analyticsInfo = EventAnalyticsInfo("", "", traceFun = {}),
        )

        /**
         * Same as above, but with `EventErrors.BrokenLinkError`.
         */
        fun createBrokenLinkError(
            onBackPressed: () -> Unit = {},
            onRetryClicked: () -> Unit = {}
        ) = RebrandingDetailScreenState.Error(
            navBar = NavBarState.Empty(),
            eventErrorUiModel = EventErrorUiModel(
                eventErrors = EventErrors.BrokenLinkError,
                onRetryClicked = onRetryClicked,
                onBackPressed = onBackPressed,
            ),
            analyticsInfo = EventAnalyticsInfo("", "", traceFun = {}),
        )

        /**
         * Same as above, but with `EventErrors.NoNetworkError`.
         */
        fun createNoNetworkError(
            onBackPressed: () -> Unit = {},
            onRetryClicked: () -> Unit = {}
        ) = RebrandingDetailScreenState.Error(
            navBar = NavBarState.Empty(),
            eventErrorUiModel = EventErrorUiModel(
                eventErrors = EventErrors.NoNetworkError,
                onRetryClicked = onRetryClicked,
                onBackPressed = onBackPressed,
            ),
            analyticsInfo = EventAnalyticsInfo("", "", traceFun = {}),
        )

        /**
         * Same as above, but with `EventErrors.TemporaryError`.
         */
        fun createTemporaryError(
            onBackPressed: () -> Unit = {},
            onRetryClicked: () -> Unit = {}
        ) = RebrandingDetailScreenState.Error(
            navBar = NavBarState.Empty(),
            eventErrorUiModel = EventErrorUiModel(
                eventErrors = EventErrors.TemporaryError,
                onRetryClicked = onRetryClicked,
                onBackPressed = onBackPressed,
            ),
            analyticsInfo = EventAnalyticsInfo("", "", traceFun = {}),
        )
    }
}
