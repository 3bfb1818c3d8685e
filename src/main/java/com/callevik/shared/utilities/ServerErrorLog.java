/*
 * Sends error logs to Crashlytics when the static switch is on.
 */
package com.callevik.shared.utilities;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

public class ServerErrorLog
    implements AnalyticsLog {
    /** Whether we should log to Crashlytics */
    public static boolean sLogToCrashlytics = true;

    @Override
    public void e(String tag, String msg, Throwable t) {
        if (sLogToCrashlytics) {
            Crashlytics.log(Log.ERROR, tag, msg);
            // The message is wrapped with the original throwable as its cause.
            Crashlytics.logException(new RuntimeException(msg, t));
        }
    }
}
