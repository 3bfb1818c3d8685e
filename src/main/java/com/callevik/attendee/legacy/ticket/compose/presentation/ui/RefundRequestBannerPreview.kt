/*
 * Renders each refund-request banner state (pending, completed, denied) in the light theme. Each
 * one gets a no-op info-click handler so it can be viewed on its own.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

import androidx.compose.runtime.Composable
import com.callevik.android.theme.EBTheme

class RefundRequestBannerPreview {
    @Composable @ExcludeFromJacocoGeneratedReport
    fun pendingRequestBannerPreview() = EBTheme(darkMode = false) {
        // The empty lambda means tapping the refund info link does nothing here.
        PendingRequestBanner(onRefundInfoClicked = {})
    }

    @Suppress("Preview")
    @Composable @ExcludeFromJacocoGeneratedReport
    fun completedRequestBannerPreview() = EBTheme(darkMode = false) {
        CompletedRequestBanner(onRefundInfoClicked = {})
    }

    @Composable @ExcludeFromJacocoGeneratedReport
    fun deniedRequestBannerPreview() = EBTheme(darkMode = false) {
        DeniedRequestBanner(onRefundInfoClicked = {})
    }
}
