/*
 * Turns a day count into its localized text through the duration_days string resource, for use in
 * composed UI.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.eventdetail.R

/**
 * Text function for '[days] days' value
 */
internal class DaysText(private val days: Long) : @Composable () -> String {

    /**
     * The appended space keeps this text apart from text joined after it, and stringResource must
     * run during composition.
     */
    @Composable
    override fun invoke(): String = stringResource(R.string.duration_days, days) + " "
}
