/*
 * Singleton time-formatting configurator whose invoke sets nothing, leaving the Time builder
 * exactly as it was received.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.language.core.time.DateTimeFormattingOptionsBuilder

private data object TimeFormatOptions :
    (DateTimeFormattingOptionsBuilder.Time) -> Unit {
    override fun invoke(time: DateTimeFormattingOptionsBuilder.Time) = Unit
}
