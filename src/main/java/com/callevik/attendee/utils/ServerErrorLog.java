/*
 * Reports server errors to Crashlytics by logging each message at error level and recording it as
 * a wrapped exception.
 */
package com.callevik.attendee.utils;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.callevik.shared.utils.AnalyticsLog;

public class ServerErrorLog implements AnalyticsLog {

	@Override
	public void e(String tag, String message, Throwable throwable) {
		Crashlytics.log(Log.ERROR, tag, message);
		Crashlytics.logException(new RuntimeException(message, throwable));
	}

}
