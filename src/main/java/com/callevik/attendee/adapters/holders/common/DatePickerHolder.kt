/*
 * Draws one day cell of a date-range calendar from a DatePickerRow. Each bind first resets both
 * background layers. It then classifies the day against the row's search parameters' start and end
 * dates as none, single, start, middle or end. The compare method matches days by year, month and
 * day only. Range pieces are painted on cellBackground, with rounding at week and month edges,
 * while single days and today are painted on the inner cell.
 */
package com.callevik.attendee.adapters.holders.common

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.callevik.attendee.R
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.adapters.BaseRow
import com.callevik.attendee.databinding.DestinationDatePickerCellBinding
import com.callevik.shared.utilities.setRoundedBackground
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * This handles changing the Date/Month View to represent dates and their coalescing
 */
class DatePickerHolder(val binding: DestinationDatePickerCellBinding) : BaseHolder(binding.root) {

    companion object {
        /**
         * Highlight kinds chosen in bindHolder; NONE also covers days outside the range and the
         * case with no start date.
         */
        const val HIGHLIGHT_NONE = 0
        const val HIGHLIGHT_START = 1
        const val HIGHLIGHT_END = 2
        const val HIGHLIGHT_MIDDLE = 3
        const val HIGHLIGHT_SINGLE = 4

        val newInstance: (ViewGroup) -> BaseHolder
            get() = { parent: ViewGroup -> DatePickerHolder(DestinationDatePickerCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)) }
    }

    /**
     * These are dp values scaled to pixels; at density 2, corner is 48px, rounded 8px and inset
     * 6px.
     */
    var corner: Float = context.resources.displayMetrics.density * 24
    var rounded: Float = context.resources.displayMetrics.density * 4
    var inset: Float = context.resources.displayMetrics.density * 3
    var highlightColor: Int = ContextCompat.getColor(context, R.color.primary_brand)

    /**
     * Recycling a View Holder, so this could be used for nulls in Date and Month
     * @param baseRow which holds all the original calendar box and our SearchParameters
     */
    override fun bindHolder(baseRow: BaseRow) = with(binding) {
        val row = baseRow as DatePickerRow

        val cell = cell
        val date: Calendar? = row.date
        // A null date is a blank cell, so text, both backgrounds and the click listener are all
        // cleared, since the recycled view may have shown a real day.
        if (date == null) {
            cell.text = null
            cell.background = null
            cellBackground.background = null
            cell.setOnClickListener(null)
            return@with
        }

        cell.text = date[Calendar.DAY_OF_MONTH].toString()
        cell.setOnClickListener { row.onDateClicked.invoke(date) }

        val startDate: Calendar? = row.searchParameters.startDate
        val endDate: Calendar? = row.searchParameters.endDate

        // Check this, because it needs to know which highlight goes on top
        // Default to none
        var whichHighlight = HIGHLIGHT_NONE

        if (startDate != null) {
            whichHighlight =
                if (endDate != null) {
                    // The order matters: SINGLE is tested first, or a start equal to end would
                    // match START. For a range of 10 to 15 March, 12 March gives MIDDLE and 16
                    // March gives NONE.
                    when {
                        compare(date, startDate) == 0 && compare(date, endDate) == 0 -> HIGHLIGHT_SINGLE
                        compare(date, startDate) == 0 -> HIGHLIGHT_START
                        compare(date, endDate) == 0 -> HIGHLIGHT_END
                        compare(date, startDate) > 0 && compare(date, endDate) < 0 -> HIGHLIGHT_MIDDLE
                        else -> HIGHLIGHT_NONE
                    }
                } else {
                    // With only a start chosen, just that day is highlighted, as SINGLE.
                    if (compare(date, startDate) == 0) HIGHLIGHT_SINGLE else HIGHLIGHT_NONE
                }
        }

        // DAY_OF_WEEK runs from 1, Sunday, to 7, Saturday; mod 7 maps Saturday to 0. With a
        // Sunday-first week, the start is 1 and the end is (1+6)%7 = 0, Saturday.
        val dayOfWeek: Int = date[Calendar.DAY_OF_WEEK] % 7
        val startDayOfWeek: Int = date.firstDayOfWeek % 7
        val endDayOfWeek: Int = (startDayOfWeek + 6) % 7
        val dayOfMonth: Int = date[Calendar.DAY_OF_MONTH]
        // This is the last day number of the date's month, for example 30 for April.
        val paddedMonth: Int = date.getActualMaximum(Calendar.DAY_OF_MONTH)

        // A band piece rounds its leading side on the first weekday or the 1st, and its trailing
        // side on the last weekday or the month's last day.
        val startAsRounded =
            if (dayOfWeek == startDayOfWeek || dayOfMonth == 1) rounded else 0f
        val endAsRounded =
            if (dayOfWeek == endDayOfWeek || dayOfMonth == paddedMonth) rounded else 0f

        // Today means the current year and day of year in the default time zone.
        val calendar: Calendar = GregorianCalendar.getInstance()
        val isToday: Boolean = calendar[Calendar.YEAR] == date[Calendar.YEAR] && calendar[Calendar.DAY_OF_YEAR] == date[Calendar.DAY_OF_YEAR]
        val unavailableColor = R.color.title_text

        // Both layers are reset first because a recycled view may still carry the previous day's
        // drawing.
        cell.background = null
        cellBackground.background = null
        cell.setTextColor(ContextCompat.getColor(context, R.color.title_text))

        when (whichHighlight) {
            HIGHLIGHT_NONE -> {
                // handle if it's today
                if (isToday) setRoundedBackground(cell, highlightColor, highlightColor, inset, corner, corner, corner, corner, false)

                // The full current time is used, so today is excluded explicitly rather than by
                // the comparison.
                var isPast = !isToday && date.time < Date()
                cell.setTextColor(ContextCompat.getColor(context, if (isPast) R.color.light_text else unavailableColor))
            }
            HIGHLIGHT_SINGLE -> {
                setRoundedBackground(cell, highlightColor, highlightColor, inset, corner, corner, corner, corner, true)
                cell.setTextColor(Color.WHITE)
            }
            HIGHLIGHT_START -> {
                setRoundedBackground(cellBackground, highlightColor, highlightColor, inset, corner, endAsRounded, endAsRounded, corner, true)
                cell.setTextColor(Color.WHITE)
            }
            HIGHLIGHT_MIDDLE -> {
                setRoundedBackground(cellBackground, highlightColor, highlightColor, inset, startAsRounded, endAsRounded, endAsRounded, startAsRounded, true)
                cell.setTextColor(Color.WHITE)
            }
            HIGHLIGHT_END -> {
                setRoundedBackground(cellBackground, highlightColor, highlightColor, inset, startAsRounded, corner, corner, startAsRounded, true)
                cell.setTextColor(Color.WHITE)
            }
        }
    }

    /**
     * Rebuilds each side as a midnight calendar from its year, month and day, so the time of day
     * is ignored. It returns negative, zero or positive as Calendar.compareTo does.
     */
    fun compare(first: Calendar, second: Calendar): Int {
        return GregorianCalendar(first[Calendar.YEAR], first[Calendar.MONTH], first[Calendar.DAY_OF_MONTH])
            .compareTo(GregorianCalendar(second[Calendar.YEAR], second[Calendar.MONTH], second[Calendar.DAY_OF_MONTH]))
    }
}
