/*
 * Category object naming the order-confirmation group that OrderConfirmationEvent reports under.
 */
package com.callevik.android.features.orderconfirmation.domain.analytics

import com.callevik.android.analytics.Analytics

/**
 * Order confirmation category.
 */
internal object OrderConformationCategory : Analytics.Category {
    override val name = "order-confirmation"
}
