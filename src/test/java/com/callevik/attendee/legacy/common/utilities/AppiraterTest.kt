/*
 * Tests the app-rating prompt by seeding its shared preferences with a first-use time and a use
 * count. It then reports a launch and a significant event to Appirater, and checks the activity's
 * shadow for a started activity. A started activity shows the fallback path was taken.
 */
package com.callevik.attendee.legacy.common.utilities

import android.app.Activity
import android.content.Context
import android.os.Looper
import com.callevik.android.shared.bindings.analytics.LogDevelytics
import com.callevik.android.shared.bindings.logger.LoggerModule
import com.callevik.legacy.common.analytics.AnalyticsCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The app-rating prompt: once the app is a week old, used three times and a significant event
 * happens, the in-app review is requested; without Play here it fails and the store listing opens.
 */
@RunWith(RobolectricTestRunner::class)
class AppiraterTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val develytics = LogDevelytics(LoggerModule().provideLogger())

    /**
     * Writes into the preferences file named after the package. `commit` is synchronous, so the
     * values are stored before Appirater reads them.
     */
    private fun usedSince(days: Long, uses: Int) {
        activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE).edit()
            .putLong("APPIRATER_FIRST_USE_DATE", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days))
            .putInt("APPIRATER_USE_COUNT", uses)
            .commit()
    }

    private fun significantEvent(enabled: Boolean = true) {
        // `appLaunched` runs before each event, as a real launch would. The first test stores two
        // uses, so this launch is what brings the count to the three in the class comment.
        Appirater.getInstance(activity).apply { appLaunched(activity) }
            .userDidSignificantEvent(activity, AnalyticsCategory.TEST, develytics, isAppRatingEnabled = enabled)
        // The review request and its fallback run on the main looper, so it is drained before the
        // started activity is checked.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `after a week and three uses a significant event asks for the rating`() {
        usedSince(days = 8, uses = 2)
        significantEvent()
        assertEquals("market://details?id=com.callevik.attendee", shadowOf(activity).nextStartedActivity?.dataString)
    }

    @Test
    fun `too early or with the rating switched off nothing is asked`() {
        // Five uses, but only two days old: too early, so nothing may start.
        usedSince(days = 2, uses = 5)
        significantEvent()
        assertNull(shadowOf(activity).nextStartedActivity)

        // Eight days and five uses would qualify on their own, so only `enabled = false` can
        // explain why nothing starts.
        usedSince(days = 8, uses = 5)
        significantEvent(enabled = false)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
