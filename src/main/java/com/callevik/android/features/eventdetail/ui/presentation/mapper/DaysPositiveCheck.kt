package com.callevik.android.features.eventdetail.ui.presentation.mapper

/**
 * Check function for '[days] positive' condition
 */
internal class DaysPositiveCheck(private val days: Long) : () -> Boolean {

    /**
     * Zero and negative counts both yield false, so a zero-day duration is treated the same as a
     * missing one.
     */
    override fun invoke(): Boolean = days > 0
}
