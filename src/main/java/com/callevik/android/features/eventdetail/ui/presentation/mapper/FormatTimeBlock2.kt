/*
 * An empty time formatting block that leaves the received builder untouched.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.language.core.time.DateTimeFormattingOptionsBuilder

private val FormatTimeBlock1: (DateTimeFormattingOptionsBuilder.Time) -> Unit = {}
