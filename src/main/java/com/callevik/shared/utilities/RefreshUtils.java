/*
 * Tracks when each kind of cached data was last refreshed, storing per-Timeout entries in shared
 * preferences. Callers call markRefreshCompleted after a successful fetch, markDirty to force a
 * refresh while keeping the "fetched before" record, and invalidate to erase the record entirely.
 * needsRefresh and hasEverFetched read the stored entry back and compare it with the current app
 * version code and clock. Each entry is stored as "versionCode:timestamp" under a key built from
 * the enum constant's name.
 */
package com.callevik.shared.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;

import java.util.Date;
import java.util.Locale;

/**
 * RefreshUtils manage data refreshes and timeouts.
 */
public class RefreshUtils {

    static final long ONE_MINUTE = 60 * 1000;
    static final long ONE_HOUR = 60 * ONE_MINUTE;
    static final long ONE_DAY = 24 * ONE_HOUR;
    /**
     * Long arithmetic matters here: thirty days is 2,592,000,000 ms, which exceeds the int range.
     */
    static final long ONE_MONTH = 30 * ONE_DAY;

    /**
     * Each constant fixes a maximum age in milliseconds, which preferences file holds its entry,
     * and whether an app version change makes the entry stale.
     */
    public enum Timeout {
        PUSH_TOKEN(ONE_DAY, true /* is user credential */, true /*invalidate on app change */),
        SERVER_DATA(ONE_MONTH, false, true),
        PROFILE(ONE_HOUR, true, true),
        TICKETS(ONE_HOUR, true, true),
        SAVED_EVENTS(ONE_HOUR, true, true),
        ORGANIZER_EVENTS(ONE_DAY, true, true),
        ENROLLMENTS(ONE_DAY, true, true);

        long mTimeout;
        boolean mUserCredential;
        boolean mInvalidateOnAppChange;

        Timeout(long timeout, boolean userCredential, boolean invalidateOnAppChange) {
            mTimeout = timeout;
            mUserCredential = userCredential;
            mInvalidateOnAppChange = invalidateOnAppChange;
        }

        public long getTimeout() {
            return mTimeout;
        }

        public boolean isUserCredential() {
            return mUserCredential;
        }

        public boolean invalidateOnAppChange() {
            return mInvalidateOnAppChange;
        }
    }

    public static void markRefreshCompleted(Context context, Timeout timeout) {
        TimeoutData timeoutData = new TimeoutData(getAppVersionCode(context), new Date().getTime());
        preferences(context, timeout).edit().putString(getKey(timeout), timeoutData.serialize()).apply();
    }

    public static void markDirty(Context context, Timeout timeout) {
        // A zero timestamp makes needsRefresh true on the next check, yet hasEverFetched still
        // returns true while the version matches.
        TimeoutData timeoutData = new TimeoutData(getAppVersionCode(context), 0);
        preferences(context, timeout).edit().putString(getKey(timeout), timeoutData.serialize()).apply();
    }

    /**
     * True when there is no entry, when the app version changed for a constant that invalidates on
     * app change, or when the entry is older than its timeout. For example, PROFILE refreshed at
     * time T becomes stale once T + 3,600,000 is less than now; at exactly T + 3,600,000 it is
     * still fresh.
     */
    public static boolean needsRefresh(Context context, Timeout timeout) {
        TimeoutData timeoutData = get(context, timeout);

        if (timeoutData == null) {
            return true;
        }

        if (timeout.invalidateOnAppChange()
                && timeoutData.mVersion != getAppVersionCode(context)) {
            return true;
        }

        return timeoutData.mTimestamp + timeout.getTimeout() < new Date().getTime();
    }

    public static boolean hasEverFetched(Context context, Timeout timeout) {
        TimeoutData timeoutData = get(context, timeout);

        if (timeoutData == null) {
            return false;
        }

        if (timeout.invalidateOnAppChange()
                && timeoutData.mVersion != getAppVersionCode(context)) {
            return false;
        }

        return true;
    }

    public static void invalidate(Context context, Timeout timeout) {
        // Removing the key makes get return null, so needsRefresh becomes true and hasEverFetched
        // becomes false.
        preferences(context, timeout).edit().remove(getKey(timeout)).apply();
    }

    private static SharedPreferences preferences(Context context, Timeout timeout) {
        if (timeout.isUserCredential()) {
            return context.getSharedPreferences("credentials", Context.MODE_PRIVATE);
        }
        return context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    @Nullable
    private static TimeoutData get(Context context, Timeout timeout) {
        String value = preferences(context, timeout).getString(getKey(timeout), null);
        return TimeoutData.parse(value);
    }

    private static String getKey(Timeout timeout) {
        // PUSH_TOKEN maps to "timeout_push_token"; Locale.US keeps the lowercasing the same on
        // every device locale.
        return "timeout_" + timeout.toString().toLowerCase(Locale.US);
    }

    private static int getAppVersionCode(Context context) {
        PackageInfo pInfo = null;
        // On lookup failure -1 is returned and stored, and later comparisons use that same value.
        int version = -1;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    static class TimeoutData {

        int mVersion;
        long mTimestamp;

        public TimeoutData(int version, long timestamp) {
            mVersion = version;
            mTimestamp = timestamp;
        }

        /**
         * Returns null for a null string or one that does not split into exactly two pieces; a
         * non-numeric piece throws NumberFormatException.
         */
        public static TimeoutData parse(String string) {
            TimeoutData timeoutData = null;
            if (string != null) {
                String[] pieces = string.split(":");
                if (pieces.length == 2) {
                    int version = Integer.valueOf(pieces[0]);
                    long timestamp = Long.valueOf(pieces[1]);
                    timeoutData = new TimeoutData(version, timestamp);
                }
            }
            return timeoutData;
        }

        public String serialize() {
            // For example, version 42 refreshed at 1500000000000 becomes "42:1500000000000".
            return String.format(Locale.US, "%d:%d", mVersion, mTimestamp);
        }
    }
}
