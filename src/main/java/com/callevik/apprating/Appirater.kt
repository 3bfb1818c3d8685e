package com.callevik.apprating

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.analytics.develytics.Event
import com.callevik.android.language.core.feature.Feature
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.logs.ELog
import java.util.Date
import java.util.Locale

/**
 * Tracks app usage and asks the user for an app rating once the usage conditions are met.
 */
class Appirater {
    private var mFirstUseDate: Date? = null
    private var mUseCount = 0
    private var mSignificantEventCount = 0

    /**
     * Notifies Appirater that an app launch has occurred.
     * @param context Local context
     */
    fun appLaunched(context: Context) {
        incrementUseCount(context)
    }

    /**
     * Notifies Appirater that a significant app event has occurred. After this call is made,
     * Appirater will check to see if the rating prompt should be displayed.
     *
     * @param activity Current activity
     * @param category analytics category of the user
     */
    fun userDidSignificantEvent(
        activity: Activity,
        category: AnalyticsCategory,
        develytics: Develytics,
        isAppRatingEnabled: Boolean,
    ) {
        // The count is bumped and saved before the category check, so TEST users still build up
        // counts.
        incrementSignificantEventCount(activity)

        // TEST users get a debug dialog instead of the review flow, and the extra save below is
        // skipped. The increment above has already saved.
        if (category == AnalyticsCategory.TEST) {
            showDebugDialog(activity, develytics)
        } else {
            // Counters are not reset after prompting. While enabled, every later significant event
            // that still meets the conditions prompts again.
            if (isAppRatingEnabled && ratingConditionsHaveBeenMet()) {
                trackingMetConditions(develytics, category)
                showRatingAlert(activity, develytics)
            }

            saveSettings(activity)
        }
    }

    private fun showRatingAlert(activity: Activity?, develytics: Develytics) {
        // A finishing activity is skipped, because the review flow and the Play Store launch both
        // need a live one.
        if (activity != null && !activity.isFinishing) {
            activity.showAppRating(
                onRequestAppRating = { trackingRequestPrompt(develytics) },
                onAppRatingError = {
                    trackingError(develytics, it)
                    openPlayStore(activity, develytics)
                }
            )
        }
    }

    private fun openPlayStore(activity: Activity, develytics: Develytics) {
        val intent = Intent(Intent.ACTION_VIEW).setData(
            Uri.parse("market://details?id=com.example.attendee")
        )
        // startActivity throws when no app handles the market scheme. The error is tracked instead
        // of crashing.
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            trackingError(develytics, e)
        }
    }

    /**
     * Helper method to indicate if we've met rating conditions yet or not.
     * @return True if ratings conditions have been met.
     */
    private fun ratingConditionsHaveBeenMet(): Boolean {
        // With no first-use date, nothing has been recorded yet, so the prompt is never due.
        val dateOfFirstLaunch = mFirstUseDate ?: return false
        val timeSinceFirstLaunch = Date().time - dateOfFirstLaunch.time

        // Example: first use 8 days ago, 3 launches and 1 significant event gives true. First use
        // 6 days ago gives false whatever the counts.
        return timeSinceFirstLaunch >= DAYS_UNTIL_PROMPT * MILLISECONDS_IN_DAY &&
            mUseCount >= USES_UNTIL_PROMPT &&
            mSignificantEventCount >= EVENTS_UNTIL_PROMPT
    }

    /**
     * Simple method to increment the use count.
     * @param context Local context
     */
    private fun incrementUseCount(context: Context) {
        // Check to set first use date if not already set
        setFirstAppUse()

        // Bump use count
        mUseCount++
        ELog.i(
            String.format(
                Locale.US,
                "Use count: %d",
                mUseCount
            )
        )

        // Save shared preferences
        saveSettings(context)
    }

    /**
     * Simple method to increment the significant event count.
     * @param context Local context
     */
    private fun incrementSignificantEventCount(context: Context) {
        // Check to set first use date if not already set
        setFirstAppUse()

        // Bump significant event count
        mSignificantEventCount++
        ELog.i(
            String.format(
                Locale.US,
                "Significant event count: %d",
                mSignificantEventCount
            )
        )

        // Save shared preferences
        saveSettings(context)
    }

    /**
     * Only the earliest use is kept, so later calls never restart the 7-day window.
     */
    private fun setFirstAppUse() {
        if (null == mFirstUseDate) {
            mFirstUseDate = Date()
        }
    }

    /**
     * Load app stats from shared preferences.
     * @param context Local context
     */
    private fun loadSettings(context: Context) {
        // Load the preferences.
        val prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        // Without a stored first-use date, the in-memory values are left untouched.
        if (!prefs.contains(APPIRATER_FIRST_USE_DATE_KEY)) {
            // Not enough shared preferences data to go on.
            return
        }

        // Load first use date.
        val timeInMillis = prefs.getLong(APPIRATER_FIRST_USE_DATE_KEY, -1)
        // -1 is the value saveSettings writes when no first-use date exists.
        if (-1L != timeInMillis) {
            mFirstUseDate = Date(timeInMillis)
        }

        // Load use count and significant event count.
        mUseCount = prefs.getInt(APPIRATER_USE_COUNT_KEY, 0)
        mSignificantEventCount = prefs.getInt(APPIRATER_SIG_EVENT_COUNT_KEY, 0)
    }

    /**
     * Save shared preferences that hold the app rating stats.
     * @param context Local context
     */
    private fun saveSettings(context: Context) {
        // Setup the shared preferences that will hold the app usage data.
        val prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        // apply() commits in memory at once and writes to disk asynchronously.
        val editor = prefs.edit()

        // Write the data to the shared preferences.
        editor.putLong(APPIRATER_FIRST_USE_DATE_KEY, mFirstUseDate?.time ?: -1)
        editor.putInt(APPIRATER_USE_COUNT_KEY, mUseCount)
        editor.putInt(APPIRATER_SIG_EVENT_COUNT_KEY, mSignificantEventCount)

        // Save the shared preferences.
        editor.apply()
    }

    private fun trackingMetConditions(develytics: Develytics, analyticsCategory: AnalyticsCategory) {
        develytics.trackEvent(
            Event.UseCase(
                name = "AppRatingMetConditions",
                feature = TRACKING_APP_RATING_REQUEST_FEATURE,
                info = "$analyticsCategory met conditions to requests the native rating prompt"
            )
        )
    }

    private fun trackingRequestPrompt(develytics: Develytics) {
        develytics.trackEvent(
            Event.UseCase(
                name = "AppRatingRequest",
                feature = TRACKING_APP_RATING_REQUEST_FEATURE,
                info = "Requests the native rating prompt; google may not show it"
            )
        )
    }

    private fun trackingError(develytics: Develytics, appRatingError: Exception) {
        develytics.trackError(
            Error.Unknown(
                name = "AppRatingRequestError",
                feature = TRACKING_APP_RATING_REQUEST_FEATURE,
                throwable = appRatingError
            )
        )
    }

    private fun showDebugDialog(activity: Activity, develytics: Develytics) {
        AlertDialog.Builder(activity)
            .setTitle("Rate our app")
            .setMessage("The in-app rating dialog only works in Google Play internal testing or after the app is published. To let you rate us now, we’ll redirect you to the Play Store.")
            .setPositiveButton("Go to Play Store") { dialog, _ ->
                openPlayStore(activity, develytics)
                dialog.dismiss()
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    companion object {
        // Shared preference keys for the stored usage data
        private const val APPIRATER_FIRST_USE_DATE_KEY = "APPIRATER_FIRST_USE_DATE"
        private const val APPIRATER_USE_COUNT_KEY = "APPIRATER_USE_COUNT"
        private const val APPIRATER_SIG_EVENT_COUNT_KEY = "APPIRATER_SIG_EVENT_COUNT"
        /**
         * 24 * 60 * 60 * 1000 = 86,400,000 ms. The Long type keeps the comparison with Date().time
         * in Long arithmetic.
         */
        private const val MILLISECONDS_IN_DAY = 24 * 60 * 60 * 1000.toLong()
        /**
         * Together with the two counts below, all three thresholds must be met before the prompt
         * shows.
         */
        private const val DAYS_UNTIL_PROMPT = 7 // 1 week
        private const val USES_UNTIL_PROMPT = 3 // 3 opens
        private const val EVENTS_UNTIL_PROMPT = 1 // 1 sig event
        private var mInstance: Appirater? = null
        private val TRACKING_APP_RATING_REQUEST_FEATURE = Feature.AppRating

        /**
         * loadSettings runs on every call, so stored values overwrite the in-memory counts each
         * time.
         */
        fun getInstance(context: Context): Appirater {
            val appirater = mInstance ?: Appirater()
            appirater.loadSettings(context)
            return appirater
        }
    }
}
