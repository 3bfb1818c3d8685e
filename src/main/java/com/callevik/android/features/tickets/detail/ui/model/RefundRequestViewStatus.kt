package com.callevik.android.features.tickets.detail.ui.model

@Suppress("UNUSED")
internal enum class RefundRequestViewStatus {
    COMPLETED,
    PENDING,
    DENIED,
    HIDDEN
}
