package com.callevik.attendee.utilities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Window;

import androidx.annotation.NonNull;

import com.callevik.attendee.R;
import com.callevik.common.logs.ELog;
import com.callevik.common.utilities.DeviceUtilsKt;
import com.callevik.common.utilities.TestUtils;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Track how many times the app has launched and how many important things the app has done, and invite the
 * user to rate the app after the requisite time/actions have passed.
 *
 */
public class Appirater {

    private static final String APPIRATER_FIRST_USE_DATE = "APPIRATER_FIRST_USE_DATE";
    private static final String APPIRATER_REMINDER_REQUEST_DATE = "APPIRATER_REMINDER_REQUEST_DATE";
    private static final String APPIRATER_USE_COUNT = "APPIRATER_USE_COUNT";
    private static final String APPIRATER_SIG_EVENT_COUNT = "APPIRATER_SIG_EVENT_COUNT";
    private static final String APPIRATER_RATED_CURRENT_VERSION = "APPIRATER_RATED_CURRENT_VERSION";
    private static final String APPIRATER_DECLINED_TO_RATE = "APPIRATER_DECLINED_TO_RATE";

    private static final int DAYS_UNTIL_PROMPT = 7;
    private static final int USES_UNTIL_PROMPT = 3;
    private static final int SIG_EVENTS_UNTIL_PROMPT = 1;
    private static final int TIME_BEFORE_REMINDING = 2;

    /**
     * One instance per process. Every getInstance call reloads the stored values into it.
     */
    private static Appirater mInstance;

    private int mSignificantEventCount;
    private Date mFirstUseDate;
    private Date mReminderRequestDate;
    private int mUseCount;
    private boolean mIsRated;
    private boolean mDeclinedToRate;

    /**
     * Return the instance of the rater.
     * @param context An app context can access settings storage and get the current version.
     * @return The local Appirater instance.
     */
    public static Appirater getInstance(@NonNull Context context) {
        if (mInstance == null) {
            mInstance = new Appirater();
        }
        // Stored values overwrite the in-memory ones, but only once anything has been saved. Until
        // then the fields keep whatever they hold.
        mInstance.loadSettings(context);
        return mInstance;
    }

    /**
     * App was launched, track the usage.
     * @param context An app context to retrieve the current version and store the value in settings.
     */
    public void appLaunched(@NonNull Context context) {
        incrementUseCount(context);
    }

    /**
     * User did a significant event, track how many significant events the user has done.
     * @param activity An app activity that is used to record usage. The activity is also passed to
     *                 the {@link #showRatingAlert(Activity)} method since it requires an activity.
     * @param shouldConsiderPromptingUserForRating Flag that indicates if showing the rating alert should be
     *                                             considered if rating conditions have been met. 
     */
    public void userDidSignificantEvent(Activity activity, boolean shouldConsiderPromptingUserForRating) {

        // Once the user has rated or declined, counting stops for good, because both flags are
        // persisted and never reset here.
        if (mIsRated || mDeclinedToRate || TestUtils.isRunningTests) { return; }

        // Counted even when the caller does not want a prompt, so later calls can qualify sooner.
        incrementSignificantEventCount(activity);
        if (shouldConsiderPromptingUserForRating && ratingConditionsHaveBeenMet()) {
            showRatingAlert(activity);
        }
    }

    /**
     * A dialog needs a live activity window, so a null or finishing activity gets no prompt and no
     * state change.
     */
    private void showRatingAlert(final Activity activity) {

        if (activity == null || activity.isFinishing()) return;

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.appirater);
        // The back key can still cancel the dialog. That path saves nothing, so the prompt can
        // show again on the next qualifying event.
        dialog.setCanceledOnTouchOutside(false);

        // Set OnClick Listener for Rate Button.
        dialog.findViewById(R.id.appirater_rate_button).setOnClickListener(v -> {
            final Uri uri = Uri.parse(String.format("market://details?id=%s", activity.getPackageName()));
            final Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setData(uri);
            final PackageManager pm = activity.getPackageManager();
            final List<ResolveInfo> appList = pm.queryIntentActivities(intent, 0);
            // The store page opens only if some activity resolves the market scheme, yet the user
            // is marked as rated either way.
            if (appList.size() > 0)  {
                activity.startActivity(intent);
            }
            mIsRated = true;
            saveSettings(v.getContext());
            dialog.dismiss();
        });

        // Set OnClickListener for Rate Later Button.
        dialog.findViewById(R.id.appirater_rate_later_button).setOnClickListener(v -> {
            // Starts the reminder wait. The prompt can return once TIME_BEFORE_REMINDING days have
            // passed.
            mReminderRequestDate = new Date();
            saveSettings(v.getContext());
            dialog.dismiss();
        });

        // Set OnClickListener for Cancel Button.
        dialog.findViewById(R.id.appirater_cancel_button).setOnClickListener(v -> {
            mDeclinedToRate = true;
            saveSettings(v.getContext());
            dialog.dismiss();
        });

        dialog.show();
    }

    private boolean ratingConditionsHaveBeenMet() {
        Date dateNow = new Date();

        //If the user has used the app fewer than amount of days specified by DAYS_UNTIL_PROMPT return false
        long timeSinceFirstLaunch = dateNow.getTime() - mFirstUseDate.getTime();
        // 7 days = 604,800,000 ms. The 1000L operand makes the product a long. mFirstUseDate is
        // non-null here because incrementSignificantEventCount sets it before this check runs.
        if (timeSinceFirstLaunch < (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000L)) {
            return false;
        }

        //If the user hasn't launched the app at least as many times as specified by USES_UNTIL_PROMPT then return false
        if (mUseCount < USES_UNTIL_PROMPT) {
            return false;
        }

        //If the user hasn't performed at least as many significant events as specified by SIG_EVENTS_UNTIL_PROMPT then return false
        if (mSignificantEventCount < SIG_EVENTS_UNTIL_PROMPT) {
            return false;
        }

        if (mDeclinedToRate) {
            return false;
        }

        if (mIsRated) {
            return false;
        }

        // if user selected the remind later then check time
        if (mReminderRequestDate != null) {
            long timeSinceReminderRequest = dateNow.getTime() - mReminderRequestDate.getTime();
            // 2 days = 172,800,000 ms since the user chose "later".
            return timeSinceReminderRequest >= (TIME_BEFORE_REMINDING * 24 * 60 * 60 * 1000L);
        }
        return true;
    }

    private void incrementUseCount(@NonNull Context context) {
        // get the app version
        final long version = DeviceUtilsKt.getPackageVersionCode(context);
        // The version is only logged; nothing here resets counts or flags when it changes.
        ELog.i(String.format(Locale.US, "Tracking version: %d", version));
        
        //Record the first use date if it hasn't been set yet
        if (mFirstUseDate == null) {
            // Set once; after it is saved, loadSettings restores it on later launches.
            mFirstUseDate = new Date();
        }

        //Increment the launch count.
        mUseCount++;
        ELog.i(String.format(Locale.US, "Use count: %d", mUseCount));

        saveSettings(context);
    }

    private void incrementSignificantEventCount(@NonNull Context context) {
        // get the app version
        final long version = DeviceUtilsKt.getPackageVersionCode(context);
        ELog.i(String.format(Locale.US, "Tracking version: %d", version));

        //Record the first use date if it hasn't been set yet
        if (mFirstUseDate == null) {
            mFirstUseDate = new Date();
        }

        //Increment the event count
        mSignificantEventCount++;
        ELog.i(String.format(Locale.US, "Significant event count: %d", mSignificantEventCount));

        saveSettings(context);
    }

    private void loadSettings(@NonNull Context context) {
        // The preferences file is named after the package, so these keys share it with anything
        // else that uses that name.
        final SharedPreferences appiraterPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // saveSettings always writes every key together, so this one key tells whether anything
        // was ever stored.
        if (appiraterPrefs.contains(APPIRATER_FIRST_USE_DATE)) {

            // -1 is the value saveSettings writes for a null date.
            long timestamp = appiraterPrefs.getLong(APPIRATER_FIRST_USE_DATE, -1);
            if (-1 != timestamp) {
                mFirstUseDate = new Date(timestamp);
            }
            timestamp = appiraterPrefs.getLong(APPIRATER_REMINDER_REQUEST_DATE, -1);
            if (-1 != timestamp) {
                mReminderRequestDate = new Date(timestamp);
            }

            mUseCount = appiraterPrefs.getInt(APPIRATER_USE_COUNT, 0);
            mSignificantEventCount = appiraterPrefs.getInt(APPIRATER_SIG_EVENT_COUNT, 0);
            mIsRated = appiraterPrefs.getBoolean(APPIRATER_RATED_CURRENT_VERSION, false);
            mDeclinedToRate = appiraterPrefs.getBoolean(APPIRATER_DECLINED_TO_RATE, false);
        }
    }

    private void saveSettings(@NonNull Context context) {
        final SharedPreferences appiraterPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = appiraterPrefs.edit();

        // -1 marks "unset", matching what loadSettings expects.
        editor.putLong(APPIRATER_FIRST_USE_DATE, mFirstUseDate != null ? mFirstUseDate.getTime() : -1);
        editor.putLong(APPIRATER_REMINDER_REQUEST_DATE, mReminderRequestDate !=null ? mReminderRequestDate.getTime() : -1);
        editor.putInt(APPIRATER_USE_COUNT, mUseCount);
        editor.putInt(APPIRATER_SIG_EVENT_COUNT, mSignificantEventCount);
        editor.putBoolean(APPIRATER_RATED_CURRENT_VERSION, mIsRated);
        editor.putBoolean(APPIRATER_DECLINED_TO_RATE, mDeclinedToRate);

        // Commit changes
        editor.apply();
    }
}
