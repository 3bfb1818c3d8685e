/*
 * Does nothing with the time formatting builder it is given.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.language.core.time.DateTimeFormattingOptionsBuilder

private val FormatTimeBlock3: (DateTimeFormattingOptionsBuilder.Time) -> Unit = {}
