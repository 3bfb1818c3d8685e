/*
 * Wraps the shared analytics helper so deep-link openers can log an action with an optional label,
 * always under the URL_MANAGER category and using the injected context.
 */
package com.callevik.attendee.deeplink.usecase.actions.analytics

import android.content.Context
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.shared.utilities.Analytics
import javax.inject.Inject

class LegacyAnalytics @Inject constructor(private val context: Context) {

    fun log(action: GAAction, label: String? = null) {
        Analytics.logGAEvent(context, GACategory.URL_MANAGER, action, label)
    }
}
