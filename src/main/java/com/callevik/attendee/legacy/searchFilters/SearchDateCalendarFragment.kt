/*
 * Shows a scrollable month-by-month calendar for picking a custom date range, and returns the
 * chosen SearchParameters through goBackWithResult. createBinding builds the fixed weekday header
 * once. render runs from onResume and after every accepted tap; it refreshes the title and the
 * options menu, then rebuilds all day cells through renderDays. Each day cell calls dateClicked,
 * which moves the selection between a start-only range, a start-and-end range and no range. The
 * accept item fills a missing end date with the start date before returning. hasInteracted and
 * searchParameters survive recreation via @InstanceState, and searchParameters is read from the
 * PARAMETERS argument, marked required.
 */
package com.callevik.attendee.legacy.searchFilters

import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.callevik.android.language.core.time.CompareDates
import com.callevik.android.language.core.time.compareDateOnly
import com.callevik.attendee.R
import com.callevik.attendee.databinding.SearchFilterDatePickerFragmentBinding
import com.callevik.attendee.legacy.common.adapters.CommonAdapter
import com.callevik.attendee.legacy.common.utilities.DestinationFormatUtils
import com.callevik.attendee.legacy.searchFilters.holders.DatePickerRow
import com.callevik.attendee.legacy.searchFilters.holders.MonthPickerRow
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.models.network.GsonParcelable
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.ui.setMenuIconOpacity
import com.callevik.shared.utilities.ScreenBuilder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class SearchDateCalendarFragment : CommonFragment<SearchFilterDatePickerFragmentBinding>() {
    /**
     * Created in createBinding; renderDays returns early while it is still null.
     */
    var adapter: CommonAdapter? = null

    /**
     * Set by the first tap on a non-past day; it enables the accept menu item and switches the
     * title from the generic text to the formatted selection.
     */
    @InstanceState
    var hasInteracted = false

    /**
     * The working selection; every edit replaces it with a copy rather than changing fields in
     * place.
     */
    @InstanceState(required = true, value = PARAMETERS)
    lateinit var searchParameters: SearchParameters

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchFilterDatePickerFragmentBinding {
        val binding = SearchFilterDatePickerFragmentBinding.inflate(inflater, container, false)
        setToolbar(binding.toolbar)
        adapter = CommonAdapter(7)
        binding.recyclerView.adapter = adapter
        // Only the weekday header is built here; the day cells are filled later by render in
        // onResume, once binding is available to renderDays.
        renderCalendar(binding)

        return binding
    }

    fun renderCalendar(binding: SearchFilterDatePickerFragmentBinding) {
        // Used only as a scratch calendar to produce weekday names; each formatter gets its time
        // zone so the formatted text matches the calendar fields being set.
        val now = GregorianCalendar(Locale.getDefault())
        val weekDayFormat = SimpleDateFormat("EEEEE", Locale.getDefault())
        weekDayFormat.timeZone = now.timeZone
        val monthFormat = SimpleDateFormat("MMMM", Locale.getDefault())
        monthFormat.timeZone = now.timeZone
        val monthyearFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
        monthyearFormat.timeZone = now.timeZone

        // The header starts at the locale's first weekday, so its columns line up with the
        // blank-cell offset that renderDays computes from the same value.
        val firstDayOfWeek = now.firstDayOfWeek
        for (dayOfWeek in 0..6) {
            // The sum can exceed Calendar.SATURDAY (7): with a Monday start (2), dayOfWeek 6 gives
            // 8. A lenient GregorianCalendar, the default, rolls that to the next Sunday, so the
            // last column still gets the correct name.
            now[Calendar.DAY_OF_WEEK] = dayOfWeek + firstDayOfWeek

            val view = AppCompatTextView(binding.weekDaysHeader.context)
            TextViewCompat.setTextAppearance(view, R.style.body_medium__bold)
            view.text = weekDayFormat.format(now.time)
            view.gravity = Gravity.CENTER

            // Zero width with weight 1 splits the header width evenly across the seven cells.
            val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.weight = 1f

            binding.weekDaysHeader.addView(view, params)
        }
    }

    /**
     * Rebuilds the whole list on each call: 1000 consecutive days starting on day 1 of the current
     * month. A month header row comes before each month, followed by blank cells that push day 1
     * into its weekday column.
     */
    fun renderDays() {
        val adapter = adapter ?: return
        val binding = binding ?: return

        val now = GregorianCalendar(Locale.getDefault())
        val firstDayOfWeek = now.firstDayOfWeek

        var position = 0
        val data: MutableList<Any> = ArrayList()
        val day = GregorianCalendar(Locale.getDefault())
        // Starting on day 1 of the current month shows this month's past days as well; dateClicked
        // then ignores taps on them.
        day[Calendar.DAY_OF_MONTH] = 1
        val monthFormat = SimpleDateFormat("MMMM", Locale.getDefault())
        val yearhFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
        yearhFormat.timeZone = now.timeZone
        var scrollPosition = -1
        for (i in 0..999) {
            if (day[Calendar.DAY_OF_MONTH] == 1) {
                // Holds the list index of the current month's header, so scrollPosition ends up on
                // the header of the month containing the start date, not on the day cell itself.
                position = data.size
                // Months in the current year show only the month name; later months also include
                // the year.
                if (day[Calendar.YEAR] == now[Calendar.YEAR]) {
                    data.add(MonthPickerRow(monthFormat.format(day.time)))
                } else {
                    data.add(MonthPickerRow(yearhFormat.format(day.time)))
                }
                // Blank cells before day 1, e.g. a Wednesday (4) with a Sunday start (1) gives 3
                // empty cells; adding 7 keeps the result non-negative when DAY_OF_WEEK is below
                // firstDayOfWeek.
                val offset = (day[Calendar.DAY_OF_WEEK] - firstDayOfWeek + 7) % 7
                for (j in 0 until offset) {
                    data.add(DatePickerRow(null, searchParameters) { this.dateClicked(it) })
                }
            }

            // compare looks only at the date, so a start date with any time of day still matches
            // its cell.
            if (searchParameters.startDate != null && compare(day, searchParameters.startDate!!) == 0) {
                scrollPosition = position
            }

            // The clone is needed because day is advanced on the next line; without it every row
            // would share one mutating Calendar.
            data.add(DatePickerRow(day.clone() as Calendar, searchParameters) { this.dateClicked(it) })
            day.add(Calendar.DAY_OF_MONTH, 1)
        }

        adapter.clear()
        adapter.addAll(data)

        // The list scrolls only when the start date falls within the 1000 rendered days.
        if (scrollPosition >= 0) {
            binding.recyclerView.scrollToPosition(scrollPosition)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.common_navigation_accept_fragment, menu)
        val item = menu.findItem(R.id.navigation_accept)
        // Disabled until a day has been tapped; render calls invalidateOptionsMenu so this runs
        // again after each tap.
        item?.isEnabled = hasInteracted

        if (mBinding != null) {
            val binding = mBinding!! as SearchFilterDatePickerFragmentBinding
            binding.toolbar.setMenuIconOpacity()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.navigation_accept) {
            // A start-only selection becomes a single-day range, with the end equal to the start.
            if (null != searchParameters.startDate && null == searchParameters.endDate) {
                searchParameters = searchParameters.copy(endDate = searchParameters.startDate)
            }
            goBackWithResult(searchParameters)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        render()
    }

    /**
     * With a start and no end, a tap sets the end, and the two are swapped if the tap is earlier:
     * start 10th, tap 5th gives 5th to 10th. A tap on the start itself gives equal dates, which
     * clears both. With no start, or with a full range, a tap begins a new range with no end.
     */
    fun dateClicked(newDate: Calendar?) {
        // Null comes from the blank padding cells.
        if (null == mBinding || null == newDate) {
            return
        }
        val now = Calendar.getInstance()
        // Only PAST is rejected, so today can be selected.
        if (compareDateOnly(newDate, now) != CompareDates.PAST) {
            hasInteracted = true
            if (null != searchParameters.startDate && null == searchParameters.endDate) {
                searchParameters = searchParameters.copy(endDate = newDate)

                if (compare(searchParameters.startDate!!, newDate) > 0) {
                    searchParameters = searchParameters.copy(startDate = newDate, endDate = searchParameters.startDate)
                }
                // Tapping the start day again clears the selection; only the date is compared, not
                // the time of day.
                if (compare(searchParameters.startDate!!, searchParameters.endDate!!) == 0) {
                    searchParameters = searchParameters.copy(startDate = null, endDate = null)
                }
            } else {
                searchParameters = searchParameters.copy(startDate = newDate, endDate = null)
            }

            render()
        }
    }

    private fun render() {
        val binding = binding ?: return
        invalidateOptionsMenu()
        // Before any tap, and with no start date, the generic custom-date title is shown.
        if (hasInteracted || null != searchParameters.startDate) {
            binding.selectionTitle.text = DestinationFormatUtils.searchDate(requireActivity(), searchParameters)
        } else {
            binding.selectionTitle.setText(R.string.destination_date_custom_title)
        }
        renderDays()
    }

    /**
     * Rebuilds both calendars at midnight from only year, month and day, so the time of day is
     * ignored. Returns a negative, zero or positive value, as Calendar.compareTo does.
     */
    fun compare(a: Calendar, b: Calendar): Int {
        val calendarA: Calendar = GregorianCalendar(a[Calendar.YEAR], a[Calendar.MONTH], a[Calendar.DAY_OF_MONTH])
        val calendarB: Calendar = GregorianCalendar(b[Calendar.YEAR], b[Calendar.MONTH], b[Calendar.DAY_OF_MONTH])
        return calendarA.compareTo(calendarB)
    }

    companion object {
        private const val PARAMETERS = "mSearchParameters"

        fun screenBuilder(category: AnalyticsCategory, searchParameters: SearchParameters): ScreenBuilder {
            return ScreenBuilder(SearchDateCalendarFragment::class.java)
                .setAnalyticsCategory(category)
                .putExtra(PARAMETERS, GsonParcelable.cloneWithGson(searchParameters))
        }
    }
}
