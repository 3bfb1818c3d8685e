/*
 * Private constants for event alert scheduling: a lead time, action names and a fixed timestamp.
 */
package com.callevik.attendee.legacy.application.receivers

import android.app.AlarmManager

/**
 * The lead time is three hours in milliseconds, 3 × 3,600,000 = 10,800,000.
 */
private const val TIME_IN_ADVANCE: Long = 3 * AlarmManager.INTERVAL_HOUR

private const val ACTION_TIME_ALERT = "time_alert"
private const val ACTION_USER_OPENED = "user_opened"
private const val ACTION_USER_DISMISSED = "user_dismissed"
private const val ACTION_CLEAR = "clear"

private const val AUGUST_2017: Long = 1503956303000
