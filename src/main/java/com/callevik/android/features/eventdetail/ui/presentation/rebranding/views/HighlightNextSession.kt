/*
 * Models the next-session label as either unknown or a date formatted into the next_date string
 * when composed.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.eventdetail.R

internal sealed class HighlightNextSession(val text: @Composable () -> String) {
    data object Unknown : HighlightNextSession({ "" })
    /**
     * The date is passed through unchanged as the format argument.
     */
    class Date(private val date: String) : HighlightNextSession({ stringResource(R.string.next_date, date) })
}
