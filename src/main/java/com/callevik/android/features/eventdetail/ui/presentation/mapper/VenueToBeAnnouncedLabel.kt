/*
 * Gives the localized to-be-announced venue label as a composable function with no state.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.eventdetail.R

/**
 * Label function for 'Venue label TBA' capability
 */
internal object VenueToBeAnnouncedLabel : @Composable () -> String {

    /**
     * The label is resolved through stringResource at each call, so this can only be used during
     * composition.
     */
    @Composable
    override fun invoke(): String = stringResource(R.string.venue_to_be_announced)
}
