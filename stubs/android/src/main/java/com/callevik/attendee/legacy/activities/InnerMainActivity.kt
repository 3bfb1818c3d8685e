// PROBE (temporary): stands for com/callevik/attendee/legacy/activities/InnerMainActivity.kt until its part lands
package com.callevik.attendee.legacy.activities

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.models.network.ApiObject

abstract class InnerMainActivity : AppCompatActivity() {
    class MainActivity : InnerMainActivity() {
        companion object {
            fun fromContextSafe(context: Context?): InnerMainActivity? = when (context) {
                is InnerMainActivity -> context
                is ContextWrapper -> fromContextSafe(context.baseContext)
                else -> null
            }

            fun fromContext(context: Context): InnerMainActivity = fromContextSafe(context)
                ?: throw IllegalStateException("$context is not hosted by MainActivity")
        }
    }

    fun onBookmarkTapped(
        saveable: ApiObject,
        analyticsCategory: AnalyticsCategory,
        saved: Boolean,
        locationOnPage: String?,
    ) = Unit
}
