/*
 * Supplies the localized online-event label as a stateless singleton composable function.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.eventdetail.R

/**
 * Label function for 'Online event' capability
 */
internal object OnlineEventLabel : @Composable () -> String {

    /**
     * The resource is read on each call, so the text follows the current configuration's locale.
     */
    @Composable
    override fun invoke(): String = stringResource(R.string.online_event)
}
