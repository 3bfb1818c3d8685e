package com.callevik.android.features.eventdetail.ui.presentation.mapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.eventdetail.R

/**
 * Composable because stringResource needs a composition; the text follows the current locale.
 */
private object OnlineEventLabel : @Composable () -> String {
    @Composable
    override fun invoke(): String =
        stringResource(id = R.string.online_event)
}
