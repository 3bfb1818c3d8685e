package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.language.core.time.DateTimeFormattingOptionsBuilder

/**
 * Leaves the short date formatting options at their defaults
 */
internal object ShortDateHighlight : (DateTimeFormattingOptionsBuilder.Date.Short) -> Unit {

    /**
     * Intentionally empty, leaving every short date formatting option at its default value.
     */
    override fun invoke(formatShortDate: DateTimeFormattingOptionsBuilder.Date.Short) {}
}
