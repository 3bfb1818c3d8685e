/*
 * Builds a notification's display text: bold title, then the body if present, then a short
 * relative age. getTimeAgo turns the seconds since creation into the largest unit counting at
 * least two and formats it with a string resource.
 */
package com.callevik.attendee.notification.utilities

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import com.callevik.attendee.R
import com.callevik.models.common.Notification
import java.text.NumberFormat
import java.util.Date
import java.util.Locale

object NotificationUtils {
    /**
     * Generates text for notification.
     */
    @JvmStatic
    fun getText(context: Context, notification: Notification): SpannableStringBuilder {
        val sb = SpannableStringBuilder()
        sb.append(notification.title)

        // Make title bold
        val normalFont: CharacterStyle = StyleSpan(Typeface.BOLD)
        // The span is set before the body is appended and is exclusive at both ends, so it does
        // not spread to later text and only the title is bold.
        sb.setSpan(normalFont, 0, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        if (!TextUtils.isEmpty(notification.body)) {
            // Spaces go only around a non-empty body; without one the age follows the title
            // directly.
            sb.append(" ")
            sb.append(notification.body)
            sb.append(" ")
        }

        sb.append(getTimeAgo(context, notification))
        return sb
    }

    @JvmStatic
    private fun getTimeAgo(context: Context, notification: Notification): String {
        // The notification date/time is compared to the current time
        val now = Date()
        // The millisecond difference is divided down to whole seconds.
        val timeDiff = (now.time - notification.created.time) / 1000

        // Calculates the seconds, minutes, hours, days, etc. represented by the time difference
        val minutes = (timeDiff / 60).toInt()
        val hours = minutes / 60
        val days = hours / 24
        val weeks = days / 7
        val months = days / 30
        val year = days / 365
        var durationString = ""
        // Formats the count with the digits and grouping of the device locale.
        val numberFormat = NumberFormat.getInstance(Locale.getDefault())
        // A unit is chosen only at two or more, so smaller counts fall to the next unit: ten days
        // gives weeks 1 and months 0 and shows as 10 days, while 119 minutes gives hours 1 and
        // shows as 119 minutes.
        when {
            year >= 2 -> {// Years
                durationString = context.getString(R.string.duration_years_short, numberFormat.format(year))
            }
            months >= 2 -> {// Months
                durationString = context.getString(R.string.duration_months_short, numberFormat.format(months))
            }
            weeks >= 2 -> {// Weeks
                durationString = context.getString(R.string.duration_weeks_short, numberFormat.format(weeks))
            }
            days >= 2 -> {// Days
                durationString = context.getString(R.string.duration_days_short, numberFormat.format(days))
            }
            hours >= 2 -> {// Hours
                durationString = context.getString(R.string.duration_hours_short, numberFormat.format(hours))
            }
            minutes >= 2 -> {// Minutes
                durationString = context.getString(R.string.duration_minutes_short, numberFormat.format(minutes))
            }
            else -> {// Seconds
                durationString = context.getString(R.string.duration_seconds_short, numberFormat.format(timeDiff))
            }
        }
        return durationString
    }
}
