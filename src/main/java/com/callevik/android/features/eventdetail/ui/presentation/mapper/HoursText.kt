/*
 * Formats an hour count with the duration_hours string resource, for use inside composable code.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.eventdetail.R

/**
 * Text function for '[hours] hours' value
 */
internal class HoursText(private val hours: Int) : @Composable () -> String {

    /**
     * Like DaysText, this appends one trailing space after the formatted text, and it can only run
     * during composition.
     */
    @Composable
    override fun invoke(): String = stringResource(R.string.duration_hours, hours) + " "
}
