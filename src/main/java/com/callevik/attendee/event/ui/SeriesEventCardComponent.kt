/*
 * Renders one selectable date card of an event series. init stores the event and its preformatted
 * date strings, then observes the shared selected-event id; on each emission it redraws the
 * border, the sold-out or sales-ended badge and the date texts. Availability (isSoldOut,
 * salesEnded) drives every styling choice, so init must set event before any text property setter
 * runs, or the lateinit access throws.
 */
package com.callevik.attendee.event.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.callevik.attendee.R
import com.callevik.attendee.databinding.EventSeriesEventCardComponentBinding
import com.callevik.components.kotlin.getLifecycleOwner
import com.callevik.components.ui.CustomTypeFaceTextView
import com.callevik.models.destination.DestinationEvent

class SeriesEventCardComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout becomes this view's child during
     * construction, before init.
     */
    val seriesCardBinding = EventSeriesEventCardComponentBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Kept so a repeated init can detach the previous observer from the LiveData it is given
     * before registering a new one.
     */
    var observer: Observer<String>? = null
    lateinit var event: DestinationEvent
    /**
     * Keys read: DAY_NAME, DAY_NUMBER, MONTH, YEAR, START_HOUR, END_HOUR; a missing key yields
     * null.
     */
    lateinit var dateTimeValues: Map<String, String>

    /**
     * Because && binds tighter than ||, this is (not on sale and soldOut) or
     * ticketAvilabilityIsSoldOut, so the last flag alone marks the card sold out even while it is
     * on sale.
     */
    fun isSoldOut(): Boolean = !event.onSales && event.soldOut || event.ticketAvilabilityIsSoldOut

    val salesEnded: Boolean
        get() = !event.onSales && event.salesEnded

    var dayName: String?
        get() = seriesCardBinding.dateDayName.text.toString()
        set(value) {
            // Purple only while available, because setTextColor uses ui_500 when the event is sold
            // out or sales have ended. Null or empty hides the view, and the getter then returns
            // an empty string, not null.
            setTextColor(seriesCardBinding.dateDayName, R.color.ui_purple)
            seriesCardBinding.dateDayName.text = value
            seriesCardBinding.dateDayName.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE

        }
    var dayNumber: String?
        get() = seriesCardBinding.dateDayNumber.text.toString()
        set(value) {
            setTextBackground(seriesCardBinding.dateDayNumber)
            seriesCardBinding.dateDayNumber.text = value
            seriesCardBinding.dateDayNumber.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    var monthYear: String?
        get() = seriesCardBinding.dateMonthYear.text.toString()
        set(value) {
            setTextColor(seriesCardBinding.dateMonthYear)
            seriesCardBinding.dateMonthYear.text = value
            seriesCardBinding.dateMonthYear.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    var hour: String?
        get() = seriesCardBinding.dateHour.text.toString()
        set(value) {
            setTextColor(seriesCardBinding.dateHour)
            seriesCardBinding.dateHour.text = value
            seriesCardBinding.dateHour.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    fun init(dateTimeValues: Map<String, String>, event: DestinationEvent, selectedEventId: LiveData<String>) {
        this.dateTimeValues = dateTimeValues
        this.event = event
        observer?.let {
            selectedEventId.removeObserver(it)
        }
        observer = Observer { selectedEvent ->
            setCardBackground(selectedEvent)
            setSignal()
            setTextValues()
        }

        // LiveData delivers its current value, if it has one, once the owner is started, so the
        // card renders right away. The !! throws if getLifecycleOwner returns null for this view.
        selectedEventId.observe(getLifecycleOwner(this)!!, observer!!)
    }


    private fun setCardBackground(selectedEventId: String) {
        val isSelected = event.destinationId == selectedEventId

        // The four cases are availability crossed with selection. Unavailable and unselected gives
        // a borderless ui_100 card, and unavailable and selected a 2dp ui_100 border. Available
        // and selected gives a 2dp blue border, and otherwise the card is borderless ui_200. The
        // second condition reduces to unavailable and selected.
        when {
            (isSoldOut() || salesEnded) && !isSelected -> // Sold out event
                seriesCardBinding.seriesEventCard.setBackgroundResource(R.drawable.background_card_without_border_ui_100)
            (!isSoldOut() && !salesEnded || isSelected) && (isSoldOut() || salesEnded) && isSelected -> // Sold out event, but selected
                seriesCardBinding.seriesEventCard.setBackgroundResource(R.drawable.background_card_with_border_ui_100_2dp)
            isSelected -> // Available event and selected
                seriesCardBinding.seriesEventCard.setBackgroundResource(R.drawable.background_card_with_border_blue_2dp)
            else -> // Available event and not selected
                seriesCardBinding.seriesEventCard.setBackgroundResource(R.drawable.background_card_without_border_ui_200)
        }
    }

    private fun setTextValues() {
        dayName = dateTimeValues["DAY_NAME"]
        dayNumber = dateTimeValues["DAY_NUMBER"]
        // The separator means this string is never empty, so the month/year view always stays
        // visible.
        monthYear = dateTimeValues["MONTH"] + " • " + dateTimeValues["YEAR"]
        val startHour = dateTimeValues["START_HOUR"]
        val endHour = dateTimeValues["END_HOUR"]
        // START_HOUR 18:00 with no END_HOUR gives 18:00, and both present gives 18:00 - 20:00.
        // With no START_HOUR the result is null, which hides the hour view.
        hour = if (startHour == null || endHour.isNullOrEmpty()) {
            startHour
        } else if (startHour == null || endHour == null) {
            null
        } else {
            "$startHour - $endHour"
        }

    }

    private fun setSignal() {
        context?.let {
            when {
                // Sold out wins when both flags are true, so only one badge text is shown.
                isSoldOut() -> {
                    seriesCardBinding.signal.text = it.getString(R.string.event_status_sold_out)
                    seriesCardBinding.signalWrapper.visibility = View.VISIBLE
                }
                salesEnded -> {
                    seriesCardBinding.signal.text = it.getString(R.string.event_status_sales_ended)
                    seriesCardBinding.signalWrapper.visibility = View.VISIBLE
                }
                else -> seriesCardBinding.signalWrapper.visibility = View.GONE
            }
        }

    }

    /**
     * Unavailable events always get ui_500 and ignore color; available ones get color, ui_600 by
     * default.
     */
    private fun setTextColor(textView: CustomTypeFaceTextView, color: Int = R.color.ui_600) {
        if (isSoldOut() || salesEnded) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.ui_500))
        } else {
            textView.setTextColor(ContextCompat.getColor(context, color))
        }
    }

    private fun setTextBackground(textView: CustomTypeFaceTextView){
        if(isSoldOut() || salesEnded){
            textView.setBackgroundResource(R.drawable.round_gray_background)
        }
        else {
            textView.setBackgroundResource(R.drawable.round_blue_background)
        }
    }
}
