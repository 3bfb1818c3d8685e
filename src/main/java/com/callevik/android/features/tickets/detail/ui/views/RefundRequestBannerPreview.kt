/*
 * Renders the refund request banner in three Compose previews, one each for the pending, denied
 * and completed statuses. Each is wrapped in EBTheme(false) and passes a null last-updated value,
 * so only the status differs between them.
 */
package com.callevik.android.features.tickets.detail.ui.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme

internal class RefundRequestBannerPreview {

    @Preview(name = "Refund request pending")
    @Composable
    fun ShowsPendingRequestBanner() = EBTheme(false) {
        // The no-op onAction lets the banner's action be tapped in the preview without effect, and
        // with lastUpdated null no update time reaches the banner.
        RefundRequestBanner(
            refundRequest = RefundRequestSummary(
                status = RefundRequestStatus.PENDING,
                lastUpdated = null
            ),
            onAction = {}
        )
    }

    @Preview(name = "Refund request denied")
    @Composable
    fun ShowsDeniedRequestBanner() = EBTheme(false) {
        RefundRequestBanner(
            refundRequest = RefundRequestSummary(
                status = RefundRequestStatus.DENIED,
                lastUpdated = null
            ),
            onAction = {}
        )
    }

    @Preview(name = "Refund request completed")
    @Composable
    fun ShowsCompletedRequestBanner() = EBTheme(false) {
        RefundRequestBanner(
            refundRequest = RefundRequestSummary(
                status = RefundRequestStatus.COMPLETED,
                lastUpdated = null
            ),
            onAction = {}
        )
    }
}
