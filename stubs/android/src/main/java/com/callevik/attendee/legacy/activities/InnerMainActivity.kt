// PROBE (temporary): stands for com/callevik/attendee/legacy/activities/InnerMainActivity.kt until its part lands
package com.callevik.attendee.legacy.activities

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.callevik.android.feature.bookmarks.domain.model.BookmarkModel
import com.callevik.legacy.common.analytics.AnalyticsCategory

abstract class InnerMainActivity : AppCompatActivity() {
    class MainActivity : InnerMainActivity() {
        companion object {
            fun fromContext(context: Context): MainActivity = context as MainActivity
        }
    }

    val feedState: Bundle? = Bundle()

    fun onBookmarkTapped(
        model: BookmarkModel,
        analyticsCategory: AnalyticsCategory,
        saved: Boolean,
        locationOnPage: String? = null,
    ) = Unit
}
