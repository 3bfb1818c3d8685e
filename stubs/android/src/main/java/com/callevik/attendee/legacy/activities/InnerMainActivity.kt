// PROBE (temporary): stands for com/callevik/attendee/legacy/activities/InnerMainActivity.kt until its part lands
package com.callevik.attendee.legacy.activities

import androidx.appcompat.app.AppCompatActivity
import com.callevik.android.feature.bookmarks.domain.model.BookmarkModel
import com.callevik.legacy.common.analytics.AnalyticsCategory

abstract class InnerMainActivity : AppCompatActivity() {
    class MainActivity : InnerMainActivity()

    fun onBookmarkTapped(
        model: BookmarkModel,
        analyticsCategory: AnalyticsCategory,
        saved: Boolean,
        locationOnPage: String? = null,
    ) = Unit
}
