/*
 * Display data for a ticket's event: nullable display strings plus refund policy, refund window
 * length and timing flags.
 */
package com.callevik.android.features.tickets.detail.ui.model

internal data class EventUiModel(
    val name: String,
    val imageUrl: String?,
    val dateTime: String?,
    val address: String?,
    val isOnlineEvent: Boolean,
    val refundPolicy: RefundPolicy,
    val refundValidityDays: Int,
    val isCurrentOrFuture: Boolean,
    val isRefundable: Boolean
)
