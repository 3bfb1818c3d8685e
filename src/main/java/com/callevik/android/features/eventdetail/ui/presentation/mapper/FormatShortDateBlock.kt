/*
 * An empty short-date formatting block; it makes no changes to the builder it receives.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.language.core.time.DateTimeFormattingOptionsBuilder

private val FormatShortDateBlock: (DateTimeFormattingOptionsBuilder.Date.Short) -> Unit = {}
