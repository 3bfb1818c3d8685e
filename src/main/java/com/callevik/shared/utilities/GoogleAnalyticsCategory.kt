/*
 * Binds a context and an analytics logger so that subclasses, which supply only a category, can
 * log events by action and optional label.
 */
package com.callevik.shared.utilities

import android.content.Context

import com.callevik.legacy.common.analytics.GAAction
import com.callevik.legacy.common.analytics.GACategory

sealed class GoogleAnalyticsCategory(private val context: Context, private val logger: AnalyticsInterface) {
    abstract val category: GACategory

    fun log(action: GAAction, label: String? = null) =
            logger.logGAEvent(context, category, action, label)
}
