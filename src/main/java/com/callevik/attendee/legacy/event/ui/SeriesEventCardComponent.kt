/*
 * Shows one event of a series as a card with date texts, a status signal and a background that
 * marks whether the card is the selected one. init stores the date map and event, detaches any
 * observer it made before and registers a new one, so every emitted selected id re-runs the
 * background, signal and text setters in that order. isSoldOut and salesEnded are recomputed from
 * the event on each read and switch the background, signal, text colours and day-number background
 * to their grey form. init must run first, because every setter reads the lateinit fields.
 */
package com.callevik.attendee.legacy.event.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.callevik.attendee.R
import com.callevik.attendee.databinding.EventSeriesEventCardComponentBinding
import com.callevik.legacy.components.kotlin.getLifecycleOwner
import com.callevik.legacy.components.ui.CustomTypeFaceTextView
import com.callevik.legacy.models.destination.DestinationEvent

class SeriesEventCardComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflating with attachToRoot true places the card layout's views directly under this
     * ConstraintLayout.
     */
    val seriesCardBinding = EventSeriesEventCardComponentBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Reading either lateinit field before init throws UninitializedPropertyAccessException.
     */
    lateinit var dateTimeValues: Map<String, String>
    lateinit var event: DestinationEvent

    /**
     * Held so that a later init call can remove it from the LiveData passed to that call before
     * adding a replacement, keeping one live observer per card.
     */
    var observer: Observer<String>? = null

    fun init(
        dateTimeValues: Map<String, String>,
        event: DestinationEvent,
        selectedEventId: LiveData<String>
    ) {
        this.dateTimeValues = dateTimeValues
        this.event = event
        observer?.let {
            selectedEventId.removeObserver(it)
        }
        observer = Observer<String> { selectedEventId ->
            setCardBackground(selectedEventId)
            setSignal()
            setTextValues()
        }

        // The !! throws a NullPointerException if no lifecycle owner is found for this view.
        selectedEventId.observe(getLifecycleOwner(this)!!, observer!!)
    }

    private fun setCardBackground(selectedEventId: String) {
        val checked = event.destinationId == selectedEventId
        // Unavailable cases are checked before plain selection, so a selected sold-out card gets
        // the grey 2dp border rather than the blue one.
        when {
            (isSoldOut || salesEnded) && !checked -> {
                seriesCardBinding.seriesEventCard.setBackgroundResource(R.drawable.background_card_without_border_ui_100)
            }
            (isSoldOut || salesEnded) && checked -> {
                seriesCardBinding.seriesEventCard.setBackgroundResource(R.drawable.background_card_with_border_ui_100_2dp)
            }
            checked -> {
                seriesCardBinding.seriesEventCard.setBackgroundResource(R.drawable.background_card_with_border_blue_2dp)
            }
            else -> {
                seriesCardBinding.seriesEventCard.setBackgroundResource(R.drawable.background_card_without_border_ui_200)
            }
        }
    }

    private fun setTextValues() {
        // A missing key gives null, which the setter turns into a hidden view.
        dayName = dateTimeValues["DAY_NAME"]
        dayNumber = dateTimeValues["DAY_NUMBER"]

        val monthWithBullet = dateTimeValues["MONTH"] + " \u2022 " + dateTimeValues["YEAR"]
        monthYear = monthWithBullet

        val hourStart = dateTimeValues["START_HOUR"]
        val hourEnd = dateTimeValues["END_HOUR"]
        // With START_HOUR "A" and END_HOUR empty or missing the text is "A"; with both present it
        // is "A - B"; with no start it is null and the hour view is hidden.
        hour = when {
            hourStart != null && hourEnd.isNullOrEmpty() -> {
                hourStart
            }
            else -> {
                if (hourStart != null && hourEnd != null) "$hourStart - $hourEnd" else null
            }
        }
    }

    private fun setSignal() {
        val context = context ?: return

        // Sold out takes precedence when both flags are true, so only one status text is shown.
        if (isSoldOut) {
            seriesCardBinding.signal.text = context.getString(R.string.event_status_sold_out)
            seriesCardBinding.signalWrapper.visibility = VISIBLE
        } else if (salesEnded) {
            seriesCardBinding.signal.text = context.getString(R.string.event_status_sales_ended)
            seriesCardBinding.signalWrapper.visibility = VISIBLE
        } else {
            seriesCardBinding.signalWrapper.visibility = GONE
        }
    }

    val isSoldOut: Boolean
        get() = !event.onSales && event.soldOut || event.ticketAvailabilityIsSoldOut

    val salesEnded: Boolean
        get() = !event.onSales && event.salesEnded

    /**
     * An unavailable event always gets ui_500, whatever colour the caller passed.
     */
    private fun setTextColor(textView: CustomTypeFaceTextView, color: Int = R.color.ui_600) {
        if (isSoldOut || salesEnded) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.ui_500))
        } else {
            textView.setTextColor(ContextCompat.getColor(context, color))
        }
    }

    private fun setTextBackground(textView: CustomTypeFaceTextView) {
        if (isSoldOut || salesEnded) {
            textView.setBackgroundResource(R.drawable.round_gray_background)
        } else {
            textView.setBackgroundResource(R.drawable.round_blue_background)
        }
    }

    var dayName: String?
        get() = seriesCardBinding.dateDayName.text.toString()
        set(value) {
            // The day name uses purple instead of the default colour when the event is available.
            setTextColor(seriesCardBinding.dateDayName, R.color.ui_purple)
            seriesCardBinding.dateDayName.text = value
            seriesCardBinding.dateDayName.visibility = if (value.isNullOrEmpty()) {
                GONE
            } else {
                VISIBLE
            }
        }

    var dayNumber: String?
        get() = seriesCardBinding.dateDayNumber.text.toString()
        set(value) {
            // The day number changes its rounded background instead of its text colour.
            setTextBackground(seriesCardBinding.dateDayNumber)
            seriesCardBinding.dateDayNumber.text = value
            seriesCardBinding.dateDayNumber.visibility = if (value.isNullOrEmpty()) {
                GONE
            } else {
                VISIBLE
            }
        }

    var monthYear: String?
        get() = seriesCardBinding.dateMonthYear.text.toString()
        set(value) {
            setTextColor(seriesCardBinding.dateMonthYear)
            seriesCardBinding.dateMonthYear.text = value
            seriesCardBinding.dateMonthYear.visibility = if (value.isNullOrEmpty()) {
                GONE
            } else {
                VISIBLE
            }
        }

    var hour: String?
        get() = seriesCardBinding.dateHour.text.toString()
        set(value) {
            setTextColor(seriesCardBinding.dateHour)
            seriesCardBinding.dateHour.text = value
            seriesCardBinding.dateHour.visibility = if (value.isNullOrEmpty()) {
                GONE
            } else {
                VISIBLE
            }
        }
}
