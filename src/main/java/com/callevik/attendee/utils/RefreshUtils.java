/*
 * Records in SharedPreferences when each kind of expensive data was last refreshed, so callers can
 * skip work that is still fresh. markRefreshCompleted writes a TimeoutData, holding the app
 * version code and the current time in ms, as a "version:timestamp" string under a per-enum key.
 * needsRefresh and hasEverFetched read that entry back and compare it against the enum's timeout
 * and the current version code, while invalidate deletes it. Each Timeout's credential flag picks
 * which of two preference files holds its entry.
 */
package com.callevik.attendee.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;

import java.util.Date;
import java.util.Locale;

/**
 * Utility functions for SharedPreferences based caching of when computing expensive data can be skipped
 * <p/>
 * Use any of the enums as a key with needsRefresh(), then call markRefreshCompleted() when the refresh is done
 */
public class RefreshUtils {

    static final long ONE_DAY = 1000 * 60 * 60 * 24;
    /**
     * ONE_DAY is computed in int arithmetic (86,400,000 fits in an int); the multiplication by 30
     * happens on the long, giving 2,592,000,000 ms.
     */
    static final long ONE_MONTH = ONE_DAY * 30;
    static final long ONE_HOUR = 1000 * 60 * 60;
    static final long ONE_MINUTE = 1000 * 60;

    /**
     * Enum that classifies different refresh durations
     */
    public enum Timeout {
        SERVER_DATA(ONE_MONTH, false, true),
        PROFILE(ONE_HOUR, true, true),
        TICKETS(ONE_HOUR, true, true),
        SAVED_EVENTS(ONE_HOUR, true, true),
        ORGANIZER_EVENTS(ONE_DAY, true, true),
        ENROLLMENTS(ONE_DAY, true, true);

        long mTimeout;
        boolean mUserCredential;
        /**
         * Only consulted by needsRefresh and hasEverFetched, which compare the stored version code
         * with the current one.
         */
        boolean mInvalidateOnAppChange;

        Timeout(long timeout, boolean invalidateWhenUserChanges, boolean invalidateWhenAppUpgraded) {
            mTimeout = timeout;
            mUserCredential = invalidateWhenUserChanges;
            mInvalidateOnAppChange = invalidateWhenAppUpgraded;
        }

        /**
         * @return timeout in ms
         */
        public long getTimeout() {
            return mTimeout;
        }

        /**
         * @return Whether timeout should store in credential prefs instead of app settings prefs
         */
        public boolean isUserCredential() {
            return mUserCredential;
        }

        /**
         * @return Timeout is invalidated on app upgrade
         */
        public boolean invalidateOnAppChange() {
            return mInvalidateOnAppChange;
        }
    }

    /**
     * Call this method when the timeout operation finishes
     */
    public static void markRefreshCompleted(Context context, Timeout t) {
        TimeoutData timeData = new TimeoutData(getAppVersionCode(context), new Date().getTime());

        SharedPreferences prefs = preferences(context, t);
        // commit() writes synchronously, so the entry is persisted before this method returns.
        prefs.edit().putString(getKey(t), timeData.serialize()).commit();
    }

    /**
     * @return Refresh is overdue based on local timeout config.
     */
    public static boolean needsRefresh(Context context, Timeout t) {
        TimeoutData data = get(context, t);

        // True when nothing is stored, when the version changed for enums flagged for upgrades, or
        // when expired; e.g. PROFILE marked at 1,000,000 ms expires after 4,600,000, and the
        // strict comparison keeps it fresh at exactly 4,600,000.
        return data == null || (t.invalidateOnAppChange() && data.version != getAppVersionCode(context)) || data.timestamp + t.getTimeout() < new Date().getTime();
    }

    /**
     * @return Data has been stored for this enum before
     */
    public static boolean hasEverFetched(Context context, Timeout t) {
        TimeoutData data = get(context, t);

        // Ignores age entirely, so an expired entry still counts as fetched unless the version
        // check rejects it.
        return data != null && (!t.invalidateOnAppChange() || (data.version == getAppVersionCode(context)));
    }

    public static void invalidate(Context context, Timeout t) {
        SharedPreferences prefs = preferences(context, t);

        prefs.edit().remove(getKey(t)).commit();
    }

    private static SharedPreferences preferences(Context context, Timeout t) {
        // The mUserCredential flag only selects the file here; it does not clear anything itself.
        return (t.isUserCredential()) ? context.getSharedPreferences("credentials", Context.MODE_PRIVATE) : context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    @Nullable
    private static TimeoutData get(Context context, Timeout t) {
        SharedPreferences prefs = preferences(context, t);

        String refreshDate = prefs.getString(getKey(t), null);
        return TimeoutData.parse(refreshDate);
    }

    private static String getKey(Timeout t) {
        // Locale.US keeps lowercasing independent of the device locale, so TICKETS always maps to
        // "timeout_tickets".
        return "timeout_" + t.toString().toLowerCase(Locale.US);
    }

    private static int getAppVersionCode(Context context) {
        // Stays -1 when the package lookup fails; that value is then stored and compared like any
        // other version code.
        int versionCode = -1;

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    static class TimeoutData {
        int version;
        long timestamp;

        public TimeoutData(int version, long timestamp) {
            this.version = version;
            this.timestamp = timestamp;
        }

        @Nullable
        public static TimeoutData parse(String data) {
            TimeoutData d = null;

            if (data != null) {
                String[] components = data.split(":");
                // Anything not split into exactly two parts yields null, which needsRefresh treats
                // as never refreshed.
                if (components.length == 2) {
                    int version = Integer.valueOf(components[0]);
                    long timestamp = Long.valueOf(components[1]);

                    d = new TimeoutData(version, timestamp);
                }
            }

            return d;
        }

        public String serialize() {
            // Produces e.g. "42:1000000", the exact shape parse splits on the colon.
            return String.format(Locale.US, "%d:%d", version, timestamp);
        }
    }

}
