package com.callevik.android.features.eventdetail.ui.presentation.mapper

/**
 * Check function for '[hours] positive' condition
 */
internal class HoursPositiveCheck(private val hours: Int) : () -> Boolean {

    /**
     * Zero and negative hour counts both yield false, so that unit can be skipped.
     */
    override fun invoke(): Boolean = hours > 0
}
