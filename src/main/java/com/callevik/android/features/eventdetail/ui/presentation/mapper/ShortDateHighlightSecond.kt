package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.language.core.time.DateTimeFormattingOptionsBuilder

/**
 * Leaves the short date formatting options at their defaults
 */
internal object ShortDateHighlightSecond : (DateTimeFormattingOptionsBuilder.Date.Short) -> Unit {

    /**
     * Also empty, so it formats exactly like ShortDateHighlight and leaves all defaults in place.
     */
    override fun invoke(formatShortDate: DateTimeFormattingOptionsBuilder.Date.Short) {}
}
