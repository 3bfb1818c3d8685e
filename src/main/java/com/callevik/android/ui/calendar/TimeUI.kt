/*
 * One calendar time slot: a display hour label plus a mutable selection state.
 */
package com.callevik.android.ui.calendar

class TimeUI(
    val hour: String = "",
    var state: TimeState = TimeState.Default
)
