/*
 * Lets the user pick a single date or a date range from a scrolling month grid and returns the
 * chosen dates as search parameters. The parameters arrive as a screen extra and, with the
 * hasInteracted flag, are kept in instance state. createBinding sets up the adapter and a weekday
 * header once. onResume and every date tap call render, which refreshes the title and menu and
 * then rebuilds every day cell. dateClicked updates the start and end dates, and the accept action
 * returns the parameters, using the start date as the end date when no end date was picked.
 */
package com.callevik.attendee.fragments

import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

import com.callevik.attendee.R
import com.callevik.attendee.adapters.CommonAdapter
import com.callevik.attendee.adapters.holders.common.DatePickerRow
import com.callevik.attendee.adapters.holders.common.MonthPickerRow
import com.callevik.attendee.databinding.DestinationDatePickerFragmentBinding
import com.callevik.attendee.utilities.DestinationFormatUtils
import com.callevik.common.utilities.InstanceState
import com.callevik.models.network.GsonParcelable
import com.callevik.models.search.SearchParameters
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.ui.setMenuIconOpacity
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class SearchHomeDatePickerFragment : CommonFragment<DestinationDatePickerFragmentBinding>() {

    companion object {
        private const val PARAMETERS = "mSearchParameters"

        /**
         * Stores the parameters under PARAMETERS, the same key the required searchParameters field
         * is restored from.
         */
        fun screenBuilder(category: Analytics.GACategory, searchParameters: SearchParameters): ScreenBuilder {
            return ScreenBuilder(SearchHomeDatePickerFragment::class.java)
                    .setGaCategory(category)
                    .putExtra(PARAMETERS, GsonParcelable.cloneWithGson(searchParameters))
        }
    }

    /**
     * Required, so the screen must be opened with this extra, normally through screenBuilder.
     */
    @InstanceState(required = true, value = PARAMETERS)
    lateinit var searchParameters: SearchParameters

    var adapter: CommonAdapter? = null

    // Set once the user picks a date; enables the accept action
    @InstanceState
    var hasInteracted: Boolean = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DestinationDatePickerFragmentBinding {
        val binding = DestinationDatePickerFragmentBinding.inflate(inflater, container, false)

        setToolbar(binding.toolbar)

        adapter = CommonAdapter(7)
        binding.recyclerView.adapter = adapter

        // Only the weekday header is built here; the day cells are filled later, when onResume
        // calls render.
        renderCalendar(binding)

        return binding
    }

    /**
     * Each header label uses the narrow weekday name, starting at the locale's first day of the
     * week. With a Monday start, i runs DAY_OF_WEEK from 2 to 8. The lenient calendar resolves 8
     * to a Sunday, and only the weekday name is shown, so that is enough.
     */
    fun renderCalendar(binding: DestinationDatePickerFragmentBinding) {
        val locale = Locale.getDefault()
        val now = GregorianCalendar(locale)
        val weekDayFormatter = SimpleDateFormat("EEEEE", locale)
        weekDayFormatter.timeZone = now.timeZone
        val monthOnlyFormat = SimpleDateFormat("MMMM", locale)
        monthOnlyFormat.timeZone = now.timeZone
        val monthFormatter = SimpleDateFormat("MMMM yyyy", locale)
        monthFormatter.timeZone = now.timeZone
        val firstDayOfTheWeek = now.firstDayOfWeek

        for (i in 0..6) {
            now.set(Calendar.DAY_OF_WEEK, i + firstDayOfTheWeek)
            val day = AppCompatTextView(binding.weekDaysHeader.context)
            TextViewCompat.setTextAppearance(day, R.style.body_medium__bold)
            day.text = weekDayFormatter.format(now.time)
            day.gravity = Gravity.CENTER
            val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.weight = 1f
            binding.weekDaysHeader.addView(day, params)
        }
    }

    /**
     * Rebuilds the grid from the first day of the current month for 1000 days, which is about 33
     * months. Each month gets a header row, blank padding cells and then one cell per day.
     */
    fun renderDays() {
        val adapter = adapter ?: return
        val binding = binding ?: return

        val locale = Locale.getDefault()
        val now = GregorianCalendar(locale)
        val firstDayOfTheWeek = now.firstDayOfWeek
        val startDate = GregorianCalendar(locale)
        startDate.set(Calendar.DAY_OF_MONTH, 1)
        val monthOnlyFormat = SimpleDateFormat("MMMM", locale)
        val monthFormatter = SimpleDateFormat("MMMM yyyy", locale)
        monthFormatter.timeZone = now.timeZone

        // When re-rendering the data, the calendar scrolls back to the month of the selected date
        adapter.clear()
        var selectedPosition = -1
        var monthPosition = -1
        for (i in 0..999) {
            // Month headers show the year only when it differs from the current year.
            if (startDate.get(Calendar.DAY_OF_MONTH) == 1) {
                monthPosition = adapter.itemCount
                if (startDate.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
                    val monthAsString = monthOnlyFormat.format(startDate.time)
                    adapter.add(MonthPickerRow(monthAsString))
                } else {
                    val monthAsString = monthFormatter.format(startDate.time)
                    adapter.add(MonthPickerRow(monthAsString))
                }

                // Empty cells before the first day of the month
                val prePadding = ((startDate.get(Calendar.DAY_OF_WEEK) - firstDayOfTheWeek) % 7 + 7) % 7
                for (j in 0 until prePadding) {
                    adapter.add(DatePickerRow(null, searchParameters) { this.dateClicked(it) })
                }
            }
            if (searchParameters.startDate != null) {
                if (compare(startDate, searchParameters.startDate!!) == 0) {
                    // Stores the header position of the month that holds the start date, so the
                    // scroll lands on that month's title and not on the day itself.
                    selectedPosition = monthPosition
                }
            }
            // Cloned because startDate is moved forward one day on each pass, and every row needs
            // its own date.
            adapter.add(DatePickerRow(startDate.clone() as Calendar, searchParameters) { this.dateClicked(it) })
            startDate.add(Calendar.DAY_OF_MONTH, 1)
        }
        if (selectedPosition >= 0) {
            binding.recyclerView.scrollToPosition(selectedPosition)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.common_navigation_accept_fragment, menu)

        val item = menu.findItem(R.id.navigation_accept)
        // The accept action stays disabled until a date has been tapped. render calls
        // invalidateOptionsMenu so this check runs again after each tap.
        item?.isEnabled = hasInteracted

        mBinding?.let {
            it.toolbar.setMenuIconOpacity()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.navigation_accept) {
            // A start date with no end date is accepted as a one-day range.
            if (searchParameters.startDate != null && searchParameters.endDate == null) {
                // Click next, so assume single day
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
     * With no start date, or with a full range already set, a tap starts a new range. Otherwise
     * the tap sets the end date, and the two dates are swapped if the end falls before the start.
     * For example, a start on the 10th and a tap on the 5th gives the range 5th to 10th. Tapping
     * the start day again clears both dates.
     */
    fun dateClicked(date: Calendar?) {
        if (mBinding == null || date == null) return

        hasInteracted = true

        when {
            // No range in progress: start a new selection
            (searchParameters.startDate == null || searchParameters.endDate != null) ->
                searchParameters = searchParameters.copy(endDate = null, startDate = date)
            // Start date already picked: this click sets the end date
            else -> {
                searchParameters = searchParameters.copy(endDate = date)
                if (compare(searchParameters.startDate!!, searchParameters.endDate!!) > 0) {
                    searchParameters = searchParameters.copy(
                            endDate = searchParameters.startDate,
                            startDate = searchParameters.endDate)

                }

                if (compare(searchParameters.startDate!!, searchParameters.endDate!!) == 0) {
                    // Picking the same day again clears the selection
                    searchParameters = searchParameters.copy(startDate = null, endDate = null)
                }
            }
        }

        render()
    }

    /**
     * Shows the default title only while the user has not tapped a date and no start date exists.
     * In every other case the title shows the formatted search dates. Rebuilding the day cells
     * afterwards lets them reflect the new selection.
     */
    private fun render() {
        val binding = binding ?: return

        invalidateOptionsMenu()

        // No title and no date set
        if (!hasInteracted) {
            if (searchParameters.startDate == null) {
                binding.selectionTitle.setText(R.string.destination_date_custom_title)
            } else {
                binding.selectionTitle.text = DestinationFormatUtils.searchDate(activity!!, searchParameters)
            }
        } else {
            binding.selectionTitle.text = DestinationFormatUtils.searchDate(activity!!, searchParameters)
        }

        renderDays()
    }

    /**
     * Builds new calendars from the year, month and day only, so the time of day and the time zone
     * of either input do not affect the result. The return value follows compareTo: negative, zero
     * or positive.
     */
    fun compare(a: Calendar, b: Calendar): Int {
        val aa = GregorianCalendar(a[Calendar.YEAR], a[Calendar.MONTH], a[Calendar.DAY_OF_MONTH])
        val bb = GregorianCalendar(b[Calendar.YEAR], b[Calendar.MONTH], b[Calendar.DAY_OF_MONTH])

        return aa.compareTo(bb)
    }

}
