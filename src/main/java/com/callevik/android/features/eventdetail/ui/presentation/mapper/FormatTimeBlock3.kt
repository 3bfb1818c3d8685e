/*
 * Time formatting block with an empty body; the builder passed in is not modified.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.language.core.time.DateTimeFormattingOptionsBuilder

private val FormatTimeBlock2: (DateTimeFormattingOptionsBuilder.Time) -> Unit = {}
