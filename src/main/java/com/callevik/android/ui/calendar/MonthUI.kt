/*
 * Holds the set of dates that have available sessions in a calendar month.
 */
package com.callevik.android.ui.calendar

import java.time.LocalDate

class MonthUI(
    val availableSessions: Set<LocalDate>
)
