package com.callevik.android.features.eventdetail.ui.presentation.mapper

/**
 * Check function for '[minutes] positive' condition
 */
internal class MinutesPositiveCheck(private val minutes: Int) : () -> Boolean {

    /**
     * Zero and negative minute counts both yield false, so that unit can be skipped.
     */
    override fun invoke(): Boolean = minutes > 0
}
