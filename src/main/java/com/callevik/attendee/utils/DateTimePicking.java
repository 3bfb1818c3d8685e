package com.callevik.attendee.utils;

/**
 * Which part of a date/time range is being picked.
 */
public enum DateTimePicking {
    /**
     * START is the beginning of the range, END its end.
     */
    START, END
}
