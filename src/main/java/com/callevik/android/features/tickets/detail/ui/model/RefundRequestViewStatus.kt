/*
 * Statuses a refund request can carry on ticket details.
 */
package com.callevik.android.features.tickets.detail.ui.model

@Suppress("UNUSED")
enum class RefundRequestViewStatus {
    COMPLETED,
    PENDING,
    DENIED,
    HIDDEN
}
