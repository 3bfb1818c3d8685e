package com.callevik.attendee.common.utilities

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.Window
import com.callevik.attendee.databinding.CommonAppiraterBinding
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.TestUtils
import com.callevik.common.utilities.getPackageVersionCode
import com.callevik.common.utilities.getPackageVersionName
import com.callevik.shared.utilities.Analytics
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Needs an installed app that handles the market scheme; without one, startActivity throws and the
 * rate handler logs the error.
 */
private const val ATTENDEE_MARKET_URL = "market://details?id=com.callevik.attendee"

/**
 * This class is used to manage the application review prompt.
 * You can call `userDidSignificantEvent` at any location within the app that will contribute to your app rating based on success.
 * If enough events have been incremented, and above kind of criteria are met, we will try to display the rating window prompt
 * `canPromptForRating` parameter indicates when a rating is available, and the prompt is allowed in that location.
 * If the user rates the app or declines, the prompt is never shown again.
 */
class Appirater {

    private var mFirstUseDate: Date? = null
    private var mReminderRequestDate: Date? = null
    private var mUseCount: Int = 0
    private var mSignificantEventCount: Int = 0
    private var mIsRated: Boolean = false
    private var mDeclinedToRate: Boolean = false
    /**
     * Never persisted, so it resets with the process; it blocks a second prompt in the same
     * process until a dialog button clears it.
     */
    private val mPopUpShown = AtomicBoolean(false)

    /**
     * Tracks use of new application version
     * @param context the context calling the appirater launch event
     */
    fun appLaunched(context: Context) {
        incrementUseCount(context)
    }

    /**
     * Tracks events for rating state.
     * @param canPromptForRating true if this event can prompt user for app rating, meaning it is important success event.
     *                              Meaning when rating score qualifies, on this success event the prompt shall be shown
     * @param force to override checks and always display the rate popup
     * @param category name of Category to request pixel for when the results are shown
     */
    fun userDidSignificantEvent(activity: Activity, canPromptForRating: Boolean, force: Boolean = false, category: GACategory) {
        // Don't track ANY events when running tests, or opted out.
        if (mIsRated || mDeclinedToRate || TestUtils.isRunningTests) {
            // Once rated or declined, counters stop growing and even force cannot show the prompt.
            return
        }
        incrementSignificantEventCount(activity)

        // force skips canPromptForRating and ratingConditionsHaveBeenMet, but not the rated,
        // declined and test checks above.
        if ((canPromptForRating && ratingConditionsHaveBeenMet()) || force) {
            showRatingAlert(activity, category)
        }
    }

    /**
     * the app rating pop up window
     * @param activity on which activity to display the pop up
     * @param category name of Category to request pixel for when the results are shown
     */
    private fun showRatingAlert(activity: Activity?, category: GACategory) {
        activity?.let { activityNotNull ->
            if (activityNotNull.isFinishing) {
                // A dialog is never shown on a finishing activity, whose window may already be
                // gone.
                return
            }

            val binding = CommonAppiraterBinding.inflate(LayoutInflater.from(activityNotNull), null, false)

            val dialogAppRater = AlertDialog.Builder(activityNotNull)
                .setView(binding.root)
                .create()
                .apply {
                    Analytics.logGAEvent(activityNotNull, category, GAAction.APP_RATER_SHOWN)
                    // Window features must be requested before the dialog's content is created, so
                    // this stays ahead of show().
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    setCanceledOnTouchOutside(false)

                    binding.appiraterRateButton.setOnClickListener {
                        Analytics.logGAEvent(activityNotNull, category, GAAction.APP_RATER_CALLEVIK_CLICKED)

                        val intent = Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse(ATTENDEE_MARKET_URL))

                        try {
                            activityNotNull.startActivity(intent)

                        } catch (e: Exception) {
                            ELog.e ("Error opening PlayStore to rate App ${getPackageVersionName(activityNotNull)} (${getPackageVersionCode(activityNotNull)})", e)
                        }

                        // Counts as rated even when the store could not be opened, so the prompt
                        // will not come back.
                        mIsRated = true
                        mPopUpShown.set(false)
                        saveSettings(it.context)
                        dismiss()
                    }

                    binding.appiraterRateLaterButton.setOnClickListener {
                        Analytics.logGAEvent(activityNotNull, category, GAAction.APP_RATER_MAYBE_LATER_CLICKED)
                        // Starts the TIME_BEFORE_REMINDING wait checked in
                        // ratingConditionsHaveBeenMet.
                        mReminderRequestDate = Date()
                        mPopUpShown.set(false)
                        saveSettings(it.context)
                        dismiss()
                    }

                    binding.appiraterCancelButton.setOnClickListener {
                        Analytics.logGAEvent(activityNotNull, category, GAAction.APP_RATER_DISMISSED)
                        mPopUpShown.set(false)
                        mDeclinedToRate = true
                        saveSettings(it.context)
                        dismiss()
                    }
                }

            dialogAppRater.show()
        }
    }

    /**
     * Calculates if the rating window prompt can be shown or not, based on multiple indicating factors
     * @return true if the user has not declined prompt, use count & success event count are above threshold
     * and the prompt has not been shown yet or the reminder period has passed
     */
    private fun ratingConditionsHaveBeenMet(): Boolean {
        // sanity to make sure the app has been properly launched
        val currentDate = Date()

        // Set by the first launch or significant event; without it the seven-day clock has not
        // started.
        if (mFirstUseDate == null) {
            return false
        }

        val timeSinceFirstLaunch = currentDate.time - mFirstUseDate!!.time
        // 2 days is 172,800,000 ms; toLong keeps the product out of Int arithmetic.
        val followUpPopUpThreshold = TIME_BEFORE_REMINDING.toLong() * 24 * 60 * 60 * 1000
        val reminderDateMs = mReminderRequestDate

        // the actual values to be evaluated, determined to qualify, display the rating pop up
        val shouldShowPopUp =
            (timeSinceFirstLaunch >= DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)
            && (mUseCount >= USES_UNTIL_PROMPT)
            && (mSignificantEventCount >= SIG_EVENTS_UNTIL_PROMPT)
            && !mDeclinedToRate
            && !mIsRated

        if (!shouldShowPopUp) {
            return false
        }

        // Without a reminder date the prompt shows at most once per process, and this check sets
        // the flag itself. With one, it returns true on every call after the wait, with no
        // in-memory guard.
        return if (reminderDateMs == null) {
            if (mPopUpShown.get()) {
                false

            } else {
                mPopUpShown.set(true)
                true
            }

        } else {
            // once remind date is past, mark user as ready to be prompted again.
            (currentDate.time - reminderDateMs.time) >= followUpPopUpThreshold
        }
    }

    /**
     * Increase the use count every time the app is launched
     * @param context for tracking/logging any meaninful data/analytics/told properties
     */
    private fun incrementUseCount(context: Context) {
        ELog.i(String.format(Locale.US, "Tracking version: %d", getPackageVersionCode(context)))

        // Both increment paths start the first-use clock, so whichever comes first sets it.
        if (mFirstUseDate == null) {
            mFirstUseDate = Date()
        }

        mUseCount++

        ELog.i(String.format(Locale.US, "Use count: %d", mUseCount))

        saveSettings(context)
    }

    /**
     * Called whenever a significant app experience (or milestone) is reached.
     * We will use these to determine if the app appears deserving of an invitation to rate the application.
     * @param context for tracking/logging any meaninful data/analytics/told properties
     */
    private fun incrementSignificantEventCount(context: Context) {
        ELog.i(String.format(Locale.US, "Tracking version: %d", getPackageVersionCode(context)))

        if (mFirstUseDate == null) {
            mFirstUseDate = Date()
        }

        mSignificantEventCount++

        ELog.i(String.format(Locale.US, "Significant event count: %d", mSignificantEventCount))

        saveSettings(context)
    }

    /**
     * Loads appirater's persisted parameters for review requests
     * @param context for tracking/logging any meaninful data/analytics/told properties
     */
    private fun loadSettings(context: Context) {
        // The prefs file is named after the package, so these keys share it with any other data
        // stored there.
        val appSharedPrefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        // saveSettings always writes this key, so its absence means nothing was saved yet and the
        // in-memory values are kept.
        if (appSharedPrefs.contains(APPIRATER_FIRST_USE_DATE)) {
            val firstUse = appSharedPrefs.getLong(APPIRATER_FIRST_USE_DATE, -1)

            // -1 is what saveSettings writes for a null date.
            if (firstUse != -1L) {
                mFirstUseDate = java.util.Date(firstUse)
            }

            val reminderRequestDate = appSharedPrefs.getLong(APPIRATER_REMINDER_REQUEST_DATE, -1)

            if (reminderRequestDate != -1L) {
                mReminderRequestDate = java.util.Date(reminderRequestDate)
            }

            mUseCount = appSharedPrefs.getInt(APPIRATER_USE_COUNT, 0)
            mSignificantEventCount = appSharedPrefs.getInt(APPIRATER_SIG_EVENT_COUNT, 0)
            mIsRated = appSharedPrefs.getBoolean(APPIRATER_RATED_CURRENT_VERSION, false)
            mDeclinedToRate = appSharedPrefs.getBoolean(APPIRATER_DECLINED_TO_RATE, false)
        }
    }

    /**
     * Persists appirater's parameters for review requests
     * @param context for tracking/logging any meaninful data/analytics/told properties
     */
    private fun saveSettings(context: Context) {
        val appSharedPrefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

        val editor = appSharedPrefs.edit()
        editor.putLong(APPIRATER_FIRST_USE_DATE, if (mFirstUseDate != null) mFirstUseDate!!.time else -1)
        editor.putLong(APPIRATER_REMINDER_REQUEST_DATE, if (mReminderRequestDate != null) mReminderRequestDate!!.time else -1)
        editor.putInt(APPIRATER_USE_COUNT, mUseCount)
        editor.putInt(APPIRATER_SIG_EVENT_COUNT, mSignificantEventCount)
        editor.putBoolean(APPIRATER_RATED_CURRENT_VERSION, mIsRated)
        editor.putBoolean(APPIRATER_DECLINED_TO_RATE, mDeclinedToRate)
        // apply writes to disk in the background; a later getInstance reads the updated in-memory
        // prefs.
        editor.apply()
    }

    companion object {

        private const val APPIRATER_FIRST_USE_DATE = "APPIRATER_FIRST_USE_DATE"
        private const val APPIRATER_REMINDER_REQUEST_DATE = "APPIRATER_REMINDER_REQUEST_DATE"
        private const val APPIRATER_USE_COUNT = "APPIRATER_USE_COUNT"
        private const val APPIRATER_SIG_EVENT_COUNT = "APPIRATER_SIG_EVENT_COUNT"
        /**
         * Only clearSetting resets this; nothing shown ties it to an app version.
         */
        private const val APPIRATER_RATED_CURRENT_VERSION = "APPIRATER_RATED_CURRENT_VERSION"
        private const val APPIRATER_DECLINED_TO_RATE = "APPIRATER_DECLINED_TO_RATE"

        /**
         * Prompt needs 7 days since first use, 3 launches and 1 significant event.
         */
        private const val DAYS_UNTIL_PROMPT = 7
        private const val USES_UNTIL_PROMPT = 3
        private const val TIME_BEFORE_REMINDING = 2 //num days
        private const val SIG_EVENTS_UNTIL_PROMPT = 1

        private var mInstance: com.callevik.attendee.common.utilities.Appirater? = null

        fun getInstance(context: Context): com.callevik.attendee.common.utilities.Appirater {
            val appirater = mInstance
                ?: com.callevik.attendee.common.utilities.Appirater().also { mInstance = it }
            // Runs on every call, so stored values replace the in-memory counters each time;
            // mPopUpShown survives because it is never stored.
            appirater.loadSettings(context)

            return appirater
        }

        /**
         * Clears appirater decisions to allow the prompts again.
         */
        fun clearSetting(context: Context) {
            // Resets only the rated and declined flags; counters and dates stay, so the prompt can
            // return as soon as the remaining conditions hold.
            val appSharedPrefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

            appSharedPrefs
                .edit()
                .putBoolean(APPIRATER_RATED_CURRENT_VERSION, false)
                .putBoolean(APPIRATER_DECLINED_TO_RATE, false)
                .apply()
        }
    }
}
