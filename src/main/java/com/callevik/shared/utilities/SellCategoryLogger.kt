/*
 * Logs analytics events under the SELL category by default, handing its context and logger to the
 * sealed base.
 */
package com.callevik.shared.utilities

import android.content.Context

import com.callevik.legacy.common.analytics.GACategory

data class SellCategoryLogger(
    val context: Context,
    val logger: AnalyticsInterface,
    override val category: GACategory = GACategory.SELL): GoogleAnalyticsCategory(context, logger)
