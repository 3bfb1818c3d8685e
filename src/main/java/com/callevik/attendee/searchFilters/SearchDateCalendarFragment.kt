/*
 * Shows a scrollable month-by-month calendar where the user picks one day or a date range, and
 * returns the updated SearchParameters to the caller when the accept action is used. createBinding
 * installs the adapter and the weekday header. onResume and every accepted tap call render, which
 * refreshes the title, invalidates the menu and rebuilds all day rows through renderDays.
 * dateClicked is the only place the selection changes, and it always swaps in a copy of
 * searchParameters. compare reduces both calendars to year, month and day, so the time of day
 * never affects matching.
 */
package com.callevik.attendee.searchFilters

import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

import com.callevik.android.language.core.time.compareDateOnly
import com.callevik.android.language.core.time.CompareDates
import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.CommonAdapter
import com.callevik.attendee.common.utilities.DestinationFormatUtils
import com.callevik.attendee.databinding.SearchFilterDatePickerFragmentBinding
import com.callevik.attendee.searchFilters.holders.DatePickerRow
import com.callevik.attendee.searchFilters.holders.MonthPickerRow
import com.callevik.common.analytics.GACategory
import com.callevik.common.utilities.InstanceState
import com.callevik.models.network.GsonParcelable
import com.callevik.models.search.SearchParameters
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.ui.setMenuIconOpacity
import com.callevik.shared.utilities.ScreenBuilder

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class SearchDateCalendarFragment : CommonFragment<SearchFilterDatePickerFragmentBinding>() {
    /**
     * Set by the first accepted tap in dateClicked; it gates the accept menu item and the title
     * text in render.
     */
    @InstanceState
    var hasInteracted: Boolean = false
    /**
     * Working selection, replaced by a copy on each tap and never mutated. It is stored under
     * PARAMETERS, the same key screenBuilder uses for the extra.
     */
    @InstanceState(required = true, value = PARAMETERS)
    lateinit var searchParameters: SearchParameters
    /**
     * Created in createBinding; renderDays does nothing while it is null.
     */
    var adapter: CommonAdapter? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchFilterDatePickerFragmentBinding {
        val binding = SearchFilterDatePickerFragmentBinding.inflate(inflater, container, false)
        setToolbar(binding.toolbar)
        adapter = CommonAdapter(7)
        binding.recyclerView.adapter = adapter
        renderCalendar(binding)

        return binding
    }

    /**
     * Fills the weekday header with seven labels, starting at the locale's first day of the week,
     * by moving one calendar to each weekday in turn and formatting its time. Zero width with
     * weight 1 splits the row into seven equal columns.
     */
    fun renderCalendar(binding: SearchFilterDatePickerFragmentBinding) {
        val calendar = GregorianCalendar(Locale.getDefault())

        val dayOfWeek = SimpleDateFormat("EEEEE", Locale.getDefault())
        dayOfWeek.timeZone = calendar.timeZone

        val month = SimpleDateFormat("MMMM", Locale.getDefault())
        month.timeZone = calendar.timeZone

        val year = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
        year.timeZone = calendar.timeZone

        val firstDay = calendar.firstDayOfWeek

        for (i in 0 until 7) {
            calendar[Calendar.DAY_OF_WEEK] = i + firstDay

            val textView = AppCompatTextView(binding.weekDaysHeader.context)

            TextViewCompat.setTextAppearance(textView, R.style.body_medium__bold)
            textView.text = dayOfWeek.format(calendar.time)
            textView.gravity = Gravity.CENTER

            val lp = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
            lp.weight = 1f

            binding.weekDaysHeader.addView(textView, lp)
        }
    }

    /**
     * Rebuilds the whole list for 1000 consecutive days from the 1st of the current month, about
     * 33 months. Each month starts with a header row, written without the year when it is the
     * current year, then blank rows with a null date so the 1st sits in the right column. Example:
     * with Monday (2) as the first day and the 1st on a Sunday (1), (1 - 2 + 7) % 7 = 6 blanks. At
     * the end the list scrolls to the header of the month that holds the start date.
     */
    fun renderDays() {
        val adapter = adapter ?: return
        val binding = binding ?: return

        val currentTime = GregorianCalendar(Locale.getDefault())
        val firstDayOfWeek = currentTime.firstDayOfWeek
        // Adapter index of the latest month header. It is copied into rowCount when the start date
        // is met, so the scroll lands on the month title rather than on the day.
        var currentRow = -1
        var rowCount = -1

        val calendar: Calendar = GregorianCalendar(Locale.getDefault())
        calendar[Calendar.DAY_OF_MONTH] = 1

        val monthPicker =
            SimpleDateFormat("MMMM", Locale.getDefault())
        val monthYearPicker =
            SimpleDateFormat("MMMM yyyy", Locale.getDefault())
        monthYearPicker.timeZone = currentTime.timeZone

        val newAdapterList = mutableListOf<Any>()

        // Render a fixed number of days starting from the 1st of the current month.
        for (i in 0 until 1000) {
            if (calendar[Calendar.DAY_OF_MONTH] == 1) {
                currentRow = newAdapterList.size
                if (calendar[Calendar.YEAR] == currentTime.get(Calendar.YEAR)) {
                    newAdapterList.add(MonthPickerRow(monthPicker.format(calendar.time)))
                } else {
                    newAdapterList.add(MonthPickerRow(monthYearPicker.format(calendar.time)))
                }

                val dayOfWeek = (calendar[Calendar.DAY_OF_WEEK] - firstDayOfWeek + 7) % 7

                // Render disabled days for the 1st day
                for (n in 0 until dayOfWeek) {
                    newAdapterList.add(DatePickerRow(null, searchParameters, ::dateClicked))
                }
            }

            // compare ignores the time of day, so a start date stored at another hour of the same
            // day still matches.
            if (searchParameters.startDate != null && compare(calendar, searchParameters.startDate!!) == 0)  {
                rowCount = currentRow
            }

            // The loop keeps moving calendar, so each row needs its own clone or every row would
            // hold the same moving instance.
            newAdapterList.add(DatePickerRow(calendar.clone() as Calendar, searchParameters, ::dateClicked))

            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        adapter.clear()
        adapter.addAll(newAdapterList)

        // Stays -1 when there is no start date or it lies outside the 1000 rendered days, so no
        // scroll happens.
        if (rowCount >= 0) {
            binding.recyclerView.scrollToPosition(rowCount)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.common_navigation_accept_fragment, menu)

        // Disabled until the user taps a valid date; render calls invalidateOptionsMenu, so this
        // runs again after each tap.
        menu.findItem(R.id.navigation_accept)
            ?.isEnabled = hasInteracted

        mBinding?.toolbar?.setMenuIconOpacity()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.navigation_accept -> {
                // Only a start date was picked: use it as the end date too.
                if (searchParameters.startDate != null && searchParameters.endDate == null) {
                    searchParameters = searchParameters.copy(
                        endDate = searchParameters.startDate
                    )
                }

                goBackWithResult(searchParameters)
                // Returning true marks the accept action as handled.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        render()
    }

    /**
     * Tap state machine: when only a start date is set, the tap becomes the end date; otherwise,
     * with nothing set or a full range, it starts a new range with no end. Null dates from the
     * blank padding rows and past days return early, leaving hasInteracted untouched. Example:
     * start on the 10th, tap the 5th; the end becomes the 5th, then the flip gives the 5th to the
     * 10th. Tapping the 10th instead clears both dates.
     */
    fun dateClicked(date: Calendar?) {
        mBinding ?: return
        date ?: return

        val now = Calendar.getInstance()
        if (date.compareDateOnly(now) == CompareDates.PAST) return

        hasInteracted = true
        if (searchParameters.startDate != null && searchParameters.endDate == null) {
            searchParameters = searchParameters.copy(endDate = date)

            // flip if date picked is older than start date.
            if (compare(searchParameters.startDate!!, date) > 0) {
                searchParameters = searchParameters.copy(endDate = searchParameters.startDate, startDate = date)
            }

            // Same day picked twice: clear the selection.
            if (compare(searchParameters.startDate!!, searchParameters.endDate!!) == 0) {
                searchParameters = searchParameters.copy(startDate = null, endDate = null)
            }
        } else {
            searchParameters = searchParameters.copy(startDate = date, endDate = null)
        }

        render()
    }
    
    /**
     * Returns while there is no binding. It shows the placeholder title until the user has tapped
     * or a start date came in with the parameters, then the formatted date, and finally rebuilds
     * the day rows so the marked range follows the new selection.
     */
    private fun render() {
        val binding = getBinding() ?: return

        invalidateOptionsMenu()
        if (!hasInteracted && searchParameters.startDate == null) {
            binding.selectionTitle.setText(R.string.destination_date_custom_title)
        } else {
            binding.selectionTitle.text = DestinationFormatUtils.searchDate(activity!!, searchParameters)
        }

        renderDays()
    }

    ///  Return a negative integer, zero, or a positive integer as this object is less than, equal to, or greater than the specified object
    fun compare(a: Calendar, b: Calendar): Int {
        // Builds new calendars from year, month and day alone, so both sides sit at midnight in
        // the default zone. Example: 09:00 and 18:00 on the same day compare as 0.
        return GregorianCalendar(a[GregorianCalendar.YEAR], a[GregorianCalendar.MONTH], a[GregorianCalendar.DAY_OF_MONTH])
            .compareTo(GregorianCalendar(b[GregorianCalendar.YEAR], b[GregorianCalendar.MONTH], b[GregorianCalendar.DAY_OF_MONTH]))
    }

    companion object {
        private const val PARAMETERS = "mSearchParameters"

        fun screenBuilder(category: GACategory, searchParameters: SearchParameters) = ScreenBuilder(SearchDateCalendarFragment::class.java)
            .setGaCategory(category)
            .putExtra(PARAMETERS, GsonParcelable.cloneWithGson(searchParameters))
    }
}
