package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.language.core.time.DateTimeFormattingOptionsBuilder

/**
 * Leaves the short date formatting options at their defaults
 */
internal object ShortDateHighlightThird : (DateTimeFormattingOptionsBuilder.Date.Short) -> Unit {

    /**
     * Empty body, so every short date option stays at its default value.
     */
    override fun invoke(formatShortDate: DateTimeFormattingOptionsBuilder.Date.Short) {}
}
