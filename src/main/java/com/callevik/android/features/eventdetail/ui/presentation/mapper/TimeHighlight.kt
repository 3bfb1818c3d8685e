package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.language.core.time.DateTimeFormattingOptionsBuilder

/**
 * Leaves the time formatting options at their defaults
 */
internal object TimeHighlight : (DateTimeFormattingOptionsBuilder.Time) -> Unit {

    /**
     * Empty body, so every time formatting option stays at its default value.
     */
    override fun invoke(formatTime: DateTimeFormattingOptionsBuilder.Time) {}
}
