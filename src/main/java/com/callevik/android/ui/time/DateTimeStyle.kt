/*
 * Chooses between the device's zone and the value's own zone, and whether the current year is
 * hidden.
 */
package com.callevik.android.ui.time

class DateTimeStyle(
    val userTimezone: Boolean,
    val hideCurrentYear: Boolean = true
) {
    companion object {
        private val LOCALIZED = DateTimeStyle(true)
        val LOCALIZED_EXPLICIT = DateTimeStyle(true)
        private val REMOTE = DateTimeStyle(false)
        val REMOTE_EXPLICIT = DateTimeStyle(false)
    }
}
