package com.callevik.android.features.eventdetail.ui.presentation.mapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.eventdetail.R

/**
 * Must be invoked inside a composition, since the label comes from stringResource.
 */
private object VenueToBeAnnouncedLabel : @Composable () -> String {
    @Composable
    override fun invoke(): String =
        stringResource(id = R.string.venue_to_be_announced)
}
