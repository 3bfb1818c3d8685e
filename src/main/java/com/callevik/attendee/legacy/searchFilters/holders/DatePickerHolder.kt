/*
 * Draws one day cell of a calendar date-range picker. bindHolder casts the row to DatePickerRow,
 * shows the day-of-month number, sends clicks back through row.onDateClicked, and picks one of
 * five highlight states from the start and end dates in the row's search parameters, with
 * getHighlight placing the day inside a full range. Range highlights are painted on
 * cellBackground, with full corners at the range ends and small corners at week or month edges. A
 * lone selected day, or today when nothing is highlighted, is painted on the cell itself. Both
 * backgrounds and the text colour are reset on every bind, so styling from an earlier binding
 * never carries over.
 */
package com.callevik.attendee.legacy.searchFilters.holders

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.callevik.android.language.core.time.CompareDates
import com.callevik.android.language.core.time.compareDateOnly
import com.callevik.android.ui.image.setRoundedBackground
import com.callevik.attendee.R
import com.callevik.attendee.databinding.SearchFilterDatePickerCellBinding
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow
import java.util.Calendar
import java.util.Calendar.DAY_OF_YEAR
import java.util.Calendar.YEAR
import java.util.Date
import java.util.GregorianCalendar

class DatePickerHolder(val binding: SearchFilterDatePickerCellBinding)
    : BaseHolder(binding.root) {

    /**
     * Large radius of 24dp converted to pixels with the screen density (density 2 gives 48px),
     * used at range ends and for single-day and today cells.
     */
    var corner = context.resources.displayMetrics.density * 24
    /**
     * Small 4dp radius, used only where a highlighted range meets a week or month edge.
     */
    var rounded = context.resources.displayMetrics.density * 4
    var inset = context.resources.displayMetrics.density * 3

    /**
     * Brand colour passed as both colour arguments of every highlight drawn below.
     */
    var highlightColor = ContextCompat.getColor(context, R.color.primary_brand)

    companion object {

        // Results of the highlight choice: START and END are the range ends, MIDDLE the days
        // between them, and SINGLE a day that is both ends or the only selected day.
        const val HIGHLIGHT_NONE = 0
        const val HIGHLIGHT_START = 1
        const val HIGHLIGHT_END = 2
        const val HIGHLIGHT_MIDDLE = 3
        const val HIGHLIGHT_SINGLE = 4

        // Factory handed to BaseRow by DatePickerRow; it inflates the cell without attaching it to
        // the parent.
        val newInstance: (ViewGroup) -> BaseHolder = { parent: ViewGroup ->
            val binding = SearchFilterDatePickerCellBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)

            DatePickerHolder(binding)
        }
    }

    override fun bindHolder(baseRow: BaseRow) {

        val row = baseRow as DatePickerRow
        val cell = binding.cell

        // A null date gives a blank cell with no text, background or click listener, and returns
        // before any date math.
        if (row.date == null) {
            cell.text = null
            cell.background = null
            binding.cellBackground.background = null
            cell.setOnClickListener(null)
            return
        }

        cell.text = row.date.get(Calendar.DAY_OF_MONTH).toString()

        cell.setOnClickListener {
            row.onDateClicked(row.date)
        }

        val startDate = row.searchParameters.startDate
        val endDate = row.searchParameters.endDate

        // With a start but no end, only the start day is highlighted (SINGLE) and every other day
        // gets NONE; with both dates set, getHighlight decides; with no start, nothing is
        // highlighted.
        val highlight = if (startDate != null) {
            if (endDate == null && row.date.compareDateOnly(startDate) == CompareDates.PRESENT) {
                HIGHLIGHT_SINGLE
            } else if (endDate != null) {
                getHighlight(row, startDate, endDate)
            } else {
                HIGHLIGHT_NONE
            }
        } else {
            HIGHLIGHT_NONE
        }

        // DAY_OF_WEEK and firstDayOfWeek run from 1 (Sunday) to 7 (Saturday), and % 7 maps
        // Saturday to 0 so the values can be compared. For example, a Monday start (2) gives
        // firstDay 2 and lastDay (2+6)%7 = 1, which is Sunday.
        val dayOfWeek = row.date[Calendar.DAY_OF_WEEK] % 7
        val firstDay = row.date.firstDayOfWeek % 7
        val lastDay = (row.date.firstDayOfWeek + 6) % 7

        val dayOfMonth = row.date.get(Calendar.DAY_OF_MONTH)
        val maxDay = row.date.getActualMaximum(Calendar.DAY_OF_MONTH)

        // Corners get the small radius only where the cell begins or ends a week or the month, and
        // stay square elsewhere so neighbouring range cells join.
        val leftRadius = if (dayOfWeek == firstDay || dayOfMonth == 1) rounded else 0F
        val rightRadius = if (dayOfWeek == lastDay || dayOfMonth == maxDay) rounded else 0F

        // Today is matched on year and day of year only, so the time of day plays no part.
        val today = GregorianCalendar.getInstance()
        val dateIsToday = today[YEAR] == row.date[YEAR] && today[DAY_OF_YEAR] == row.date[DAY_OF_YEAR]

        // Clear the backgrounds
        binding.cell.background = null
        binding.cellBackground.background = null
        // Default text colour; only the unhighlighted branch may switch it to light_text.
        var textColor = R.color.title_text
        cell.setTextColor(ContextCompat.getColor(context, textColor))

        when (highlight) {
            HIGHLIGHT_SINGLE -> {
                // Rounded only this day
                binding.cell.run {
                    // Qualifying with this@DatePickerHolder picks the holder's highlightColor
                    // rather than the TextView's own highlightColor property, which is in scope
                    // inside run. The final true differs from the false passed for today's
                    // border-only case.
                    setRoundedBackground(
                        this,
                        this@DatePickerHolder.highlightColor,
                        this@DatePickerHolder.highlightColor,
                        inset,
                        corner,
                        corner,
                        corner,
                        corner,
                        true
                    )
                }
                cell.setTextColor(Color.WHITE)
            }

            HIGHLIGHT_START -> {
                // Round the left side
                binding.cellBackground.run {
                    // The radii after inset put the left corners first and last and the right
                    // corners in the middle, as the START and END branches show. A start day that
                    // falls on the last day of the week therefore gets 4dp right corners.
                    setRoundedBackground(
                        this,
                        highlightColor,
                        highlightColor,
                        inset,
                        corner,
                        rightRadius,
                        rightRadius,
                        corner,
                        true
                    )
                }
                cell.setTextColor(Color.WHITE)
            }

            HIGHLIGHT_END -> {
                // Round the right side
                binding.cellBackground.run {
                    // Mirror of START: full corners on the right, and a small left radius only at
                    // a week start or the 1st.
                    setRoundedBackground(
                        this,
                        highlightColor,
                        highlightColor,
                        inset,
                        leftRadius,
                        corner,
                        corner,
                        leftRadius,
                        true
                    )
                }
                cell.setTextColor(Color.WHITE)
            }

            HIGHLIGHT_MIDDLE -> {
                // Round only at week or month edges
                binding.cellBackground.run {
                    // A middle day gets only edge radii; for example, a day on the first day of
                    // the week has 4dp left corners and square right corners.
                    setRoundedBackground(
                        this,
                        highlightColor,
                        highlightColor,
                        inset,
                        leftRadius,
                        rightRadius,
                        rightRadius,
                        leftRadius,
                        true
                    )
                }
                cell.setTextColor(Color.WHITE)
            }

            else -> {
                // Today shows a border only when it is not highlighted; a highlighted today takes
                // the highlight styling instead.
                if (dateIsToday) {
                    // Rounded Border only
                    binding.cell.run {
                        setRoundedBackground(
                            this,
                            this@DatePickerHolder.highlightColor,
                            this@DatePickerHolder.highlightColor,
                            inset,
                            corner,
                            corner,
                            corner,
                            corner,
                            false
                        )
                    }
                }
                // row.date is compared with the current instant including the time of day, so
                // today is checked first to keep it from being dimmed once its stored time has
                // passed.
                textColor =
                    if (dateIsToday || row.date.time >= Date())
                        R.color.title_text
                    else
                        R.color.light_text

                cell.setTextColor(ContextCompat.getColor(context, textColor))
            }
        }
    }

    /**
     * The checks run in order: SINGLE comes first so a range whose start and end fall on the same
     * day is not marked START. MIDDLE needs the result against start to rank above PRESENT and the
     * result against end to rank below it in the CompareDates declaration order. Dates outside the
     * range fall through to NONE.
     */
    fun getHighlight(row: DatePickerRow, start: Calendar, end: Calendar): Int {
        val date = row.date ?: return HIGHLIGHT_NONE

        return when {
            date.compareDateOnly(start) == CompareDates.PRESENT
                    && date.compareDateOnly(end) == CompareDates.PRESENT -> {
                HIGHLIGHT_SINGLE
            }
            date.compareDateOnly(start) == CompareDates.PRESENT -> HIGHLIGHT_START
            date.compareDateOnly(end) == CompareDates.PRESENT -> HIGHLIGHT_END
            date.compareDateOnly(start) > CompareDates.PRESENT
                    && date.compareDateOnly(end) < CompareDates.PRESENT -> {
                HIGHLIGHT_MIDDLE
            }
            else -> HIGHLIGHT_NONE
        }
    }
}
