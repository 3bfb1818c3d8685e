/*
 * Decides when to ask the user for an app rating. A first-use time, a launch count and a
 * significant-event count are kept in fields and mirrored to the app's private shared preferences,
 * named after the package. Every change is saved, and getInstance loads the stored values into the
 * instance it returns. On a significant event with rating enabled, the thresholds are checked; if
 * all pass, the outcome is tracked and the in-app review is shown. If the review fails, the Play
 * Store page opens instead.
 */
package com.callevik.attendee.legacy.common.utilities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Event
import com.callevik.android.language.core.feature.Feature
import com.callevik.attendee.rebranding.apprating.showAppRating
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.logs.ELog
import java.util.Date
import java.util.Locale

class Appirater {

    /**
     * Null until the first counted launch or event; stored as epoch milliseconds, with -1 meaning
     * unset.
     */
    private var mFirstUseDate: Date? = null
    private var mUseCount = 0
    private var mSignificantEventCount = 0

    fun appLaunched(context: Context) {
        incrementUseCount(context)
    }

    /**
     * The counter is raised and saved before the check, so with SIG_EVENTS_UNTIL_PROMPT at 1 the
     * first event itself can meet that threshold.
     */
    fun userDidSignificantEvent(activity: Activity, category: AnalyticsCategory, develytics: Develytics, isAppRatingEnabled: Boolean) {
        incrementSignificantEventCount(activity)
        if (isAppRatingEnabled) {
            if (ratingConditionsHaveBeenMet()) {
                trackingMetConditions(develytics, category)
                showRatingAlert(activity, develytics)
            }
        }
        // Persists the counters whether or not the prompt was shown.
        saveSettings(activity)
    }

    private fun showRatingAlert(activity: Activity?, develytics: Develytics) {
        // A finishing activity cannot host the review flow; a null activity also ends here,
        // because the let block below is skipped.
        if (activity?.isFinishing == true) {
            return
        }
        activity?.let {
            activity.showAppRating(
                onRequestAppRating = { trackingRequestPrompt(develytics) },
                onAppRatingError = { exception ->
                    trackingError(develytics, exception)
                    // Fall back to the Play Store listing
                    openPlayStore(activity, develytics)
                }
            )
        }
    }

    /**
     * The market scheme needs a store app to handle it; startActivity throws when none exists, and
     * the exception is tracked rather than propagated.
     */
    private fun openPlayStore(activity: Activity?, develytics: Develytics) {
        val goToAttendeePlayStore = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse("market://details?id=com.callevik.attendee"))
        try {
            activity?.startActivity(goToAttendeePlayStore)
        } catch (e: Exception) {
            trackingError(develytics, e)
        }
    }

    private fun ratingConditionsHaveBeenMet(): Boolean {
        // No first use date - we haven't begun counting for first use yet
        val currentDate = Date()
        // With no first-use date the Elvis branch returns false, so the prompt cannot appear
        // before any launch or event has been counted.
        val timeSinceFirstLaunch = mFirstUseDate?.let {
            (currentDate.time - it.time)
        } ?: return false

        // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which fits in Int. Example: first use 8 days
        // ago, 3 launches and 1 event gives true; first use 6 days ago gives false.
        return (timeSinceFirstLaunch >= DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000
            && mUseCount >= USES_UNTIL_PROMPT
            && mSignificantEventCount >= SIG_EVENTS_UNTIL_PROMPT)
    }

    private fun incrementUseCount(context: Context) {
        // The clock starts on the first counted launch, not at install.
        setFirstAppUse()
        mUseCount++
        ELog.i(java.lang.String.format(Locale.US, "Use count: %d", mUseCount))
        saveSettings(context)
    }

    private fun incrementSignificantEventCount(context: Context) {
        setFirstAppUse()
        mSignificantEventCount++
        ELog.i(java.lang.String.format(Locale.US, "Significant event count: %d", mSignificantEventCount))
        saveSettings(context)
    }

    private fun setFirstAppUse() {
        if (mFirstUseDate == null) {
            mFirstUseDate = Date()
        }
    }

    private fun loadSettings(context: Context) {
        val prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        // On a fresh install the key is absent, so the fields keep the values they already hold.
        if (!prefs.contains(PREFERENCES_FIRST_USE_DATE)) {
            return
        }
        // -1 is the value saveSettings writes for a missing date; leaving mFirstUseDate null keeps
        // the date check failing.
        val timeStamp = prefs.getLong(PREFERENCES_FIRST_USE_DATE, -1)
        if (-1L != timeStamp) {
            mFirstUseDate = Date(timeStamp)
        }

        mUseCount = prefs.getInt(PREFERENCES_USE_COUNT, 0)

        mSignificantEventCount = prefs.getInt(PREFERENCES_SIG_EVENT_COUNT, 0)
    }

    private fun saveSettings(context: Context) {
        val editor = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()
        // A null date is saved as -1, which loadSettings reads back as unset.
        editor.putLong(PREFERENCES_FIRST_USE_DATE, mFirstUseDate?.time ?: -1)
        editor.putInt(PREFERENCES_USE_COUNT, mUseCount)
        editor.putInt(PREFERENCES_SIG_EVENT_COUNT, mSignificantEventCount)
        // apply queues the write asynchronously, so a read right after may not see it on disk yet.
        editor.apply()
    }

    private fun trackingMetConditions(
        develytics: Develytics,
        category: AnalyticsCategory
    ) {
        develytics
            .trackEvent(
                Event.UseCase(
                    "AppRatingMetConditions",
                    TRACKING_APP_RATING_REQUEST_FEATURE,
                    "$category met conditions to requests the native rating prompt"
                )
            )
    }

    private fun trackingRequestPrompt(develytics: Develytics) {
        develytics
            .trackEvent(
                Event.UseCase(
                    "AppRatingRequest",
                    TRACKING_APP_RATING_REQUEST_FEATURE,
                    "Requests the native rating prompt; google may not show it"
                )
            )
    }

    private fun trackingError(develytics: Develytics, e: Exception) {
        develytics
            .trackError(
                com.callevik.android.analytics.develytics.Error.Unknown(
                    "AppRatingRequestError",
                    TRACKING_APP_RATING_REQUEST_FEATURE,
                    throwable = e
                )
            )
    }

    companion object {

        private const val DAYS_UNTIL_PROMPT = 7
        private const val USES_UNTIL_PROMPT = 3
        private const val SIG_EVENTS_UNTIL_PROMPT = 1
        private const val PREFERENCES_FIRST_USE_DATE = "APPIRATER_FIRST_USE_DATE"
        private const val PREFERENCES_USE_COUNT = "APPIRATER_USE_COUNT"
        private const val PREFERENCES_SIG_EVENT_COUNT = "APPIRATER_SIG_EVENT_COUNT"

        private var mInstance: Appirater? = null

        /**
         * Settings are loaded from preferences on every call, so the returned instance holds the
         * last saved counters.
         */
        fun getInstance(context: Context): Appirater {
            val instance = mInstance ?: Appirater()
            instance.loadSettings(context)
            return instance
        }

        private val TRACKING_APP_RATING_REQUEST_FEATURE = Feature.AppRating
    }
}
