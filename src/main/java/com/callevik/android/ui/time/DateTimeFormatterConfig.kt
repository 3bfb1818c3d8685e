/*
 * Tells the time formatter whether to show times in 24-hour or 12-hour form.
 */
package com.callevik.android.ui.time

interface DateTimeFormatterConfig {
    fun is24HsFormatEnabled(): Boolean
}
