/*
 * Groups the values needed to load one checkout into a single immutable data class, which gives
 * value equality, copy and toString.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.domain.model.CheckoutFlow
import com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel.OrderConfirmationParams
import com.callevik.legacy.common.analytics.AnalyticsLabel

/**
 * Only promoCode, name and summary may be null, and no field has a default.
 */
data class LoadCheckout(
    val eventDestinationId: String,
    val label: AnalyticsLabel,
    val ticketsUrl: String,
    val checkoutFlow: CheckoutFlow,
    val eventId: String,
    val ticketsBy: String,
    val promoCode: String?,
    val name: String?,
    val summary: String?,
    val hasSessions: Boolean,
    val confirmationParams: OrderConfirmationParams,
    val isPaid: Boolean,
)
