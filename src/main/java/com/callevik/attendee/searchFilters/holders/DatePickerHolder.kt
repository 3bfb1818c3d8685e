/*
 * Draws one day cell of a date-range picker from the start and end dates in the row's search
 * parameters. bindHolder picks a highlight type, asking getHighlight once both ends are set. It
 * then rounds edges that fall on a week or month boundary and paints either a band behind the cell
 * or a shape on the text. Tapping a dated cell passes its Calendar to the row's onDateClicked.
 */
package com.callevik.attendee.searchFilters.holders

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.callevik.android.language.core.time.CompareDates
import com.callevik.android.language.core.time.compareDateOnly
import com.callevik.android.ui.image.setRoundedBackground
import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.BaseHolder
import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.attendee.databinding.SearchFilterDatePickerCellBinding
import java.util.Calendar
import java.util.Date

class DatePickerHolder(val binding: SearchFilterDatePickerCellBinding) : BaseHolder(binding.root) {

    companion object {
        /**
         * MIDDLE, START and END paint binding.cellBackground, while SINGLE and the today marker
         * paint the text view itself.
         */
        const val HIGHLIGHT_NONE = 0
        const val HIGHLIGHT_START = 1
        const val HIGHLIGHT_END = 2
        const val HIGHLIGHT_MIDDLE = 3
        const val HIGHLIGHT_SINGLE = 4

        val newInstance: (ViewGroup) -> BaseHolder = { parent ->
            val binding = SearchFilterDatePickerCellBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            DatePickerHolder(binding)
        }
    }

    /**
     * Dp values scaled to pixels by screen density; at density 2 corner is 48px, rounded 8px and
     * inset 6px.
     */
    var corner: Float = context.resources.displayMetrics.density * 24
    var rounded: Float = context.resources.displayMetrics.density * 4
    var inset: Float = context.resources.displayMetrics.density * 3

    var highlightColor: Int = ContextCompat.getColor(context, R.color.primary_brand)

    override fun bindHolder(baseRow: BaseRow) {
        val row = baseRow as DatePickerRow
        val textView = binding.cell

        val date = row.date
        // A row without a date shows nothing and ignores taps, and everything set below is cleared
        // so a reused holder keeps nothing from its last date.
        if (date == null) {
            textView.text = null
            textView.background = null
            binding.cellBackground.background = null
            textView.setOnClickListener(null)
            return
        }

        textView.text = date.get(Calendar.DAY_OF_MONTH).toString()
        textView.setOnClickListener { row.onDateClicked(date) }

        val start = row.searchParameters.startDate
        val end = row.searchParameters.endDate

        // With no start nothing is highlighted, even if end is set; with only a start, just the
        // matching day is SINGLE and every other day is NONE.
        val type = when {
            start == null -> HIGHLIGHT_NONE
            end == null && date.compareDateOnly(start) == CompareDates.PRESENT -> HIGHLIGHT_SINGLE
            end != null -> getHighlight(row, start, end)
            else -> HIGHLIGHT_NONE
        }

        // Ranges get slightly rounded edges where they wrap at week or month boundaries
        val first = date.firstDayOfWeek % 7
        // Calendar numbers weekdays from SUNDAY=1 to SATURDAY=7, so % 7 makes Saturday 0 and keeps
        // the week cyclic: a Monday start (2) gives lastDayOfWeek (2+6)%7=1, Sunday, and a Sunday
        // start (1) gives 0, Saturday.
        val day = date.get(Calendar.DAY_OF_WEEK) % 7
        val lastDayOfWeek = (first + 6) % 7
        val dayOfMonth = date.get(Calendar.DAY_OF_MONTH)
        val lastDayOfMonth = date.getActualMaximum(Calendar.DAY_OF_MONTH)
        // The small rounded radius applies only on the first or last weekday or month day,
        // elsewhere 0 so the band stays square where cells meet.
        val left = if (day == first || dayOfMonth == 1) rounded else 0f
        val right = if (day == lastDayOfWeek || dayOfMonth == lastDayOfMonth) rounded else 0f
        val now = Calendar.getInstance()
        val isCurrentDate = now.get(Calendar.YEAR) == date.get(Calendar.YEAR) &&
                now.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR)

        // Reset first, since a reused holder would otherwise keep the previous date's band and
        // white text.
        binding.cell.background = null
        binding.cellBackground.background = null
        textView.setTextColor(ContextCompat.getColor(context, R.color.title_text))

        when (type) {
            HIGHLIGHT_START -> {
                // START puts the full corner radius in the first and last slots and the wrap
                // radius in the middle two; END mirrors this with left, and MIDDLE uses only wrap
                // radii.
                binding.cellBackground.setRoundedBackground(
                    highlightColor,
                    highlightColor,
                    inset,
                    corner,
                    right,
                    right,
                    corner,
                    true
                )
                textView.setTextColor(Color.WHITE)
            }

            HIGHLIGHT_END -> {
                binding.cellBackground.setRoundedBackground(
                    highlightColor,
                    highlightColor,
                    inset,
                    left,
                    corner,
                    corner,
                    left,
                    true
                )
                textView.setTextColor(Color.WHITE)
            }

            HIGHLIGHT_MIDDLE -> {
                binding.cellBackground.setRoundedBackground(
                    highlightColor,
                    highlightColor,
                    inset,
                    left,
                    right,
                    right,
                    left,
                    true
                )
                textView.setTextColor(Color.WHITE)
            }

            HIGHLIGHT_SINGLE -> {
                textView.setRoundedBackground(
                    highlightColor,
                    highlightColor,
                    inset,
                    corner,
                    corner,
                    corner,
                    corner,
                    true
                )
                textView.setTextColor(Color.WHITE)
            }

            else -> {
                if (isCurrentDate) {
                    textView.setRoundedBackground(
                        highlightColor,
                        highlightColor,
                        inset,
                        corner,
                        corner,
                        corner,
                        corner,
                        false
                    )
                }

                // date.time >= Date() compares full timestamps, so today at an earlier hour would
                // fail; OR-ing isCurrentDate keeps today in title_text while past days get
                // light_text.
                val isTodayOrLater = isCurrentDate || date.time >= Date()
                val textColor = if (isTodayOrLater) R.color.title_text else R.color.light_text
                textView.setTextColor(ContextCompat.getColor(context, textColor))
            }
        }
    }

    /**
     * SINGLE is tested first, so when start and end are the same day that cell is SINGLE, not
     * START. MIDDLE relies on the ordering of CompareDates, needing the result against start above
     * PRESENT and against end below it; anything else is NONE.
     */
    fun getHighlight(row: DatePickerRow, start: Calendar, end: Calendar): Int {
        val date = row.date
        return when {
            date == null -> HIGHLIGHT_NONE
            date.compareDateOnly(start) == CompareDates.PRESENT &&
                    date.compareDateOnly(end) == CompareDates.PRESENT -> HIGHLIGHT_SINGLE

            date.compareDateOnly(start) == CompareDates.PRESENT -> HIGHLIGHT_START
            date.compareDateOnly(end) == CompareDates.PRESENT -> HIGHLIGHT_END
            date.compareDateOnly(start) > CompareDates.PRESENT &&
                    date.compareDateOnly(end) < CompareDates.PRESENT -> HIGHLIGHT_MIDDLE

            else -> HIGHLIGHT_NONE
        }
    }
}
