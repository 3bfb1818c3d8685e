/*
 * Builds a notification's display text: a bold title, then an optional body, then a short relative
 * age. getTimeAgo picks the largest unit whose count is at least 2 and falls back to seconds.
 */
package com.callevik.attendee.legacy.notification.utilities

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import com.callevik.attendee.R
import com.callevik.legacy.models.common.Notification
import java.text.NumberFormat
import java.util.Date
import java.util.Locale

object NotificationUtils {
    @JvmStatic
    fun getText(context: Context, notification: Notification): SpannableStringBuilder =
        SpannableStringBuilder().apply {
            append(notification.title)
            // The span covers only the title, because length is read right after the title is
            // appended. With EXCLUSIVE_EXCLUSIVE, text appended later at the end is not bolded.
            setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // A null or empty body adds nothing, so the age is appended directly after the title.
            if (!TextUtils.isEmpty(notification.body)) {
                append(" ").append(notification.body).append(" ")
            }

            append(getTimeAgo(context, notification))
        }

    @JvmStatic
    private fun getTimeAgo(context: Context, notification: Notification): String {
        val sb = StringBuilder()
        // Holds the elapsed whole seconds since creation. A creation time in the future gives a
        // negative value, which matches no threshold and ends in the seconds branch.
        var time = ((Date().time - notification.created.time) / 1000)
        val f = NumberFormat.getInstance(Locale.getDefault())

        // Each unit is truncated from the one before it. For example, 200,000 s gives 3,333
        // minutes, 55 hours, 2 days and 0 weeks, so the days branch shows 2.
        val minutes = (time / 60).toInt()
        val hours = minutes / 60
        val days = hours / 24
        val weeks = days / 7
        // Months are counted as 30 days and years as 365 days, both taken from the truncated day
        // count.
        val months = days / 30
        val years = days / 365

        // A threshold of 2 means a single larger unit is shown in the next smaller one. For
        // example, 90 minutes is 1 hour, so it shows 90 minutes, and 13 days is 1 week, so it
        // shows 13 days.
        when {
            years >= 2 -> sb.append(
                context.getString(R.string.duration_years_short, f.format(years))
            )
            months >= 2 -> sb.append(
                context.getString(R.string.duration_months_short, f.format(months))
            )
            weeks >= 2 -> sb.append(
                context.getString(R.string.duration_weeks_short, f.format(weeks))
            )
            days >= 2 -> sb.append(
                context.getString(R.string.duration_days_short, f.format(days))
            )
            hours >= 2 -> sb.append(
                context.getString(R.string.duration_hours_short, f.format(hours))
            )
            minutes >= 2 -> sb.append(
                context.getString(R.string.duration_minutes_short, f.format(minutes))
            )
            else -> sb.append(
                context.getString(R.string.duration_seconds_short, f.format(time))
            )
        }

        return sb.toString()
    }
}
