package com.callevik.legacy.models.dashboard

import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.models.R
import com.google.gson.annotations.SerializedName

import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Represents a reference to the sales for an event by an organizer.
 */
class EventSales @JvmOverloads constructor(var grouping: Grouping,
                 @SerializedName("timezone")
                 var timeZoneId: String? = null) {


    /** A Grouping of measurements to indicate their location in time  */
    enum class Grouping constructor(var countWanted: Int, var analyticsString: String, var pickerCaption: Int, var dateFacet: String) {
        /**
         * countWanted is how many periods the default range covers, for example 24 hourly buckets
         * ending at the current hour.
         */
        HOURLY(24, "Hours", R.string.my_events_graph_group_hour, "hour"),
        DAILY(31, "Days", R.string.my_events_graph_group_day, "day"),
        WEEKLY(52, "Weeks", R.string.my_events_graph_group_week, "week"),
        MONTHLY(18, "Months", R.string.my_events_graph_group_month, "month"),
        MINUTE(120, "Minutes", R.string.my_events_graph_group_minute,"minute");

        /** Get the default start/end dates of a parsed data set */
        fun getDefaultStartAndEndDates(timezone: TimeZone): Array<Date> {

            val cal = Calendar.getInstance(timezone, Locale.getDefault())
            val endDate: Date
            val startDate: Date

            // Clearing minute, second and millisecond truncates now to the start of the current
            // hour, which the period dates are expected to match exactly.
            cal.time = Date()
            cal.clear(Calendar.MINUTE)
            cal.clear(Calendar.SECOND)
            cal.clear(Calendar.MILLISECOND)

            when (this) {
                Grouping.HOURLY -> {
                    endDate = cal.time
                    // Subtracting countWanted minus 1 makes the range inclusive of both ends, for
                    // example 24 hours gives the current hour back to 23 hours earlier.
                    cal.add(Calendar.HOUR, 1 - countWanted)
                    startDate = cal.time
                }
                Grouping.DAILY -> {
                    cal.set(Calendar.HOUR_OF_DAY, 0)
                    endDate = cal.time
                    cal.add(Calendar.DAY_OF_MONTH, 1 - countWanted)
                    startDate = cal.time
                }
                Grouping.WEEKLY -> {
                    //make sure that we work weekly periods from Sun-Sat
                    cal.firstDayOfWeek = Calendar.SUNDAY
                    if (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                        // On any day except Sunday this moves into next week first, so setting
                        // DAY_OF_WEEK to Sunday lands on the coming Sunday rather than the one
                        // just past.
                        cal.add(Calendar.DAY_OF_MONTH, 7)
                    }
                    cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
                    cal.set(Calendar.HOUR_OF_DAY, 0)
                    endDate = cal.time
                    cal.add(Calendar.WEEK_OF_YEAR, 1 - countWanted)
                    startDate = cal.time
                }
                Grouping.MONTHLY -> {
                    cal.set(Calendar.DAY_OF_MONTH, 1)
                    cal.set(Calendar.HOUR_OF_DAY, 0)
                    endDate = cal.time
                    cal.add(Calendar.MONTH, 1 - countWanted)
                    startDate = cal.time
                }
                Grouping.MINUTE -> {
                    // The minute cleared above is put back, so the range ends at the current minute.
                    cal.time = Date()
                    cal.clear(Calendar.SECOND)
                    cal.clear(Calendar.MILLISECOND)
                    endDate = cal.time
                    cal.add(Calendar.MINUTE, 1 - countWanted)
                    startDate = cal.time
                }
                else -> throw IllegalArgumentException("Can't handle grouping $this")
            }

            return arrayOf(startDate, endDate)
        }
    }

    /**
     * @return the time zone for this data or the default TZ for the system
     */
    val timeZone: TimeZone
        get() = TimeZone.getTimeZone(timeZoneId ?: TimeZone.getDefault().id)
    /** The totals for all periods in the sales data  */
    @SerializedName("totals")
    var totals: EventSalesTotals? = null
    /** A list of sales periods contained in this sales data  */
    @SerializedName("data")
    var sales: List<EventSalesPeriod> = ArrayList()

    /** Use the grouping to decide the "best" periods to show and fill in more data.  */
    fun fillEmpties() {

        // Index 0 holds the start date and index 1 the end date.
        val defaultDates = grouping.getDefaultStartAndEndDates(timeZone)
        val startDate = defaultDates[0]
        val endDate = defaultDates[1]

        this.fillEmpties(startDate, endDate)
    }

    /**
     * Fill the sales data from startDate to endDate
     *
     * @param startDate time to start from
     * @param endDate   time to end at
     */
    fun fillEmpties(startDate: Date, endDate: Date) {
        val tempList = ArrayList<EventSalesPeriod>()
        val cal = Calendar.getInstance(timeZone, Locale.getDefault())
        cal.time = startDate
        var currentDatePointer = 0/* Adjust the start date if the sales data
                                 * starts ahead of it */
        /* Adjust start date */
        val hasDataInPeriod = sales.size > 0

        // Sales must be sorted by date with non-null dates, because the loop matches them one by
        // one from the front.
        if (hasDataInPeriod && cal.time
                        .compareTo(sales[currentDatePointer].date!!) > 0) {

            ELog.i("server data starts too early")
            // If the server data begins before the default start, the walk starts at the first
            // sales date so no record is skipped.
            cal.time = sales[0].date

        }
        /* Create an end date */
        val end = Calendar.getInstance(timeZone, Locale.getDefault())
        end.time = endDate
        /* Loop over each date period */
        while (cal.compareTo(end) <= 0) {
            var curDate: Date? = null
            if (currentDatePointer < sales.size) {
                curDate = sales[currentDatePointer].date
            }
            /* Check to see if we're at a date with data in the
             * sales array */
            if (curDate != null && cal.time.compareTo(curDate) == 0) {
                tempList.add(sales[currentDatePointer])
                currentDatePointer++
            } else {
                tempList.add(EventSalesPeriod(cal.time))
            }

            /* Increment the date */
            when (grouping) {
                Grouping.MINUTE -> cal.add(Calendar.MINUTE, 1)
                Grouping.HOURLY -> cal.add(Calendar.HOUR, 1)
                Grouping.DAILY -> cal.add(Calendar.DAY_OF_MONTH, 1)
                Grouping.WEEKLY -> {
                    cal.add(Calendar.WEEK_OF_YEAR, 1)
                    // Weekly and monthly steps go through adjustForDaylightChanges to move back to
                    // midnight after a DST shift.
                    adjustForDaylightChanges(cal)
                }
                Grouping.MONTHLY -> {
                    cal.add(Calendar.MONTH, 1)
                    adjustForDaylightChanges(cal)
                }
                else -> {
                    ELog.e("fillEmpties cannot read grouping", Exception())
                    break
                }
            }
        }

        // Leftover records had dates that never matched a generated boundary, and they are dropped
        // from the result.
        if (sales.isNotEmpty() && currentDatePointer < sales.size) {
            ELog.e("Didn't consume all sales data! (date pointer is  $currentDatePointer and sales size is ${sales.size})", Exception())
        }

        if (grouping == Grouping.WEEKLY) {
            formatWeeklyData(tempList)
        }

        this.sales = tempList
    }

    /**
     * If the time zone has DST zone changes, make sure we take this into account
     * when dealing with period boundaries. I.e. make sure not to step into the
     * next day as we adjust an input calendar object unless it was already
     * someway into the day.
     *
     * @param cal the calendar to adjust to bring it back into the previous day
     */
    private fun adjustForDaylightChanges(cal: Calendar) {

        // Adding 2 hours before resetting to midnight keeps a time that DST pushed to 23:00 on the
        // day before from falling back a whole day.
        cal.add(Calendar.HOUR_OF_DAY, 2)
        cal.set(Calendar.HOUR_OF_DAY, 0)
    }

    /** Given a set of sales data, add random but plausible sales data to it.  */
    fun fillWithRandomData() {
        this.fillEmpties()
        val count = grouping.countWanted

        // This assumes fillEmpties produced at least countWanted periods; fewer would cause an
        // index error.
        for (i in 0..count - 1) {
            val totals = sales[i].totals
            if (totals != null) {
                // Values are abs(sin(i)) * 1000, so they vary smoothly between 0 and 1000, for
                // example about 841 at i = 1.
                totals.gross = BigDecimal(Math.abs(Math.sin((i).toDouble())) * 1000.0)
                totals.quantity = Math.round(Math.abs(Math.sin((i).toDouble())) * 1000.0).toInt()
            }
        }
    }

    /**
     * For aesthetic purposes, shifts all dates back one week so they line up
     * with calendar weeks on the date axis, unless today is a Sunday.
     *
     * @param tempList the data
     */
    fun formatWeeklyData(tempList: List<EventSalesPeriod>) {
        // format the data to map to weeks
        val cal = Calendar.getInstance(timeZone, Locale.getDefault())
        // The Sunday check uses today's date, not the period dates, matching the rollover done in
        // getDefaultStartAndEndDates.
        cal.time = Date()

        //if we're on a sunday, don't move anything back a week
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            // nothing to do
            return
        }

        val size = tempList.size
        for (i in 0..size - 1) {
            val period = tempList[i]
            // The period objects are changed in place, so anything holding them sees the shifted
            // dates.
            cal.time = period.date

            //move everything back one week
            cal.add(Calendar.DAY_OF_MONTH, -7)
            period.date = cal.time
        }
    }
}
