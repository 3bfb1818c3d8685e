/*
 * Models a possibly open-ended span between two DateAndTime values: the invoke factory picks
 * Range, StartOnly, EndOnly or Invalid from which ends are present and valid. HasStart and HasEnd
 * let ordering and expiry work on any variant by reading whichever end exists.
 */
package com.callevik.android.language.core.time

import com.callevik.android.language.core.time.DateTimeFormattingOptionsBuilder.Time
import kotlin.time.Duration.Companion.milliseconds

sealed class DateTimeRange : Comparable<DateTimeRange> {
    companion object {
        operator fun invoke(
            start: DateAndTime?,
            end: DateAndTime?,
        ): DateTimeRange = when {
            // The casts hold because areCompatible returns true only when both values are Valid;
            // two compatible values with start after end make Range's check throw.
            start != null && end != null && start.areCompatible(end) -> {
                Range(start as DateAndTime.Valid, end as DateAndTime.Valid)
            }
            start != null && start is DateAndTime.Valid && end.nullOrInvalid() -> {
                StartOnly(start)
            }
            // Two Valid values that differ in hasDate or hasTime match none of these branches and
            // become Invalid.
            start.nullOrInvalid() && end != null && end is DateAndTime.Valid -> {
                EndOnly(end)
            }
            else -> Invalid
        }
    }

    /**
     * The backing lazy delegate is transient; the value is true for Range and StartOnly.
     */
    @delegate:Transient
    val hasStart by lazy { this is HasStart }

    @delegate:Transient
    private val hasEnd by lazy { this is HasEnd }

    @delegate:Transient
    val expired by lazy {
        // HasEnd is tested first, so a Range expires when its end, not its start, is in the past.
        when (this) {
            is HasEnd -> end.isInPast
            is HasStart -> start.isInPast
            else -> false
        }
    }

    /**
     * This class has a natural ordering.
     */
    override fun compareTo(other: DateTimeRange): Int =
        if (this is HasStart && other is HasStart) {
            // Starts are compared whenever both sides have one, so Ranges order by start; a
            // StartOnly against an EndOnly compares its start with the other's end.
            start.millis.compareTo(other.start.millis)
        } else if (this is HasEnd && other is HasEnd) {
            end.millis.compareTo(other.end.millis)
        } else if (this is HasStart && other is HasEnd) {
            start.millis.compareTo(other.end.millis)
        } else if (this is HasEnd && other is HasStart) {
            end.millis.compareTo(other.start.millis)
        } else {
            0
        }

    abstract fun formatTime(block: Time.() -> Unit): String

    data object Invalid : DateTimeRange() {
        override fun formatTime(
            block: Time.() -> Unit,
        ) = ""
    }

    data class Range(
        override val start: DateAndTime.Valid,
        override val end: DateAndTime.Valid,
    ) : DateTimeRange(), HasStart, HasEnd {
        init {
            check(start < end || start == end) {
                "A range start cannot come after its end"
            }
        }

        val duration by lazy { (end.millis - start.millis).milliseconds }

        private val isMultiDay by lazy {
            start isADifferentDayThan this@Range.end
        }

        /**
         * Formats both ends with the same options and joins them with an em dash, e.g. 10:00 —
         * 11:00; identical output is shown once.
         */
        override fun formatTime(
            block: Time.() -> Unit,
        ) = start.formatTime(block).let { formattedStart ->
            end.formatTime(block).let { formattedEnd ->
                if (formattedStart != formattedEnd) "$formattedStart \u2014 $formattedEnd" else formattedStart
            }
        }
    }

    data class StartOnly(
        override val start: DateAndTime.Valid,
    ) : DateTimeRange(), HasStart {
        override fun formatTime(
            block: Time.() -> Unit,
        ) = start.formatTime(block)
    }

    data class EndOnly(
        override val end: DateAndTime.Valid,
    ) : DateTimeRange(), HasEnd {
        override fun formatTime(
            block: Time.() -> Unit,
        ) = end.formatTime(block)
    }
}
