/*
 * Formats a minute count with the duration_minutes string resource, for use inside composable
 * code.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.eventdetail.R

/**
 * Text function for '[minutes] minutes' value
 */
internal class MinutesText(private val minutes: Int) : @Composable () -> String {

    /**
     * Unlike DaysText and HoursText, no trailing space is appended here, so the returned text ends
     * with the resource's own text.
     */
    @Composable
    override fun invoke(): String = stringResource(R.string.duration_minutes, minutes)
}
