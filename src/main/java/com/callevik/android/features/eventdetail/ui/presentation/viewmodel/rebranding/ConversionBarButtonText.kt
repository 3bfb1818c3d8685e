/*
 * Produces the conversion bar button label inside composition. The three constructor values pick a
 * text kind, that kind maps to a string resource id, and stringResource turns the id into text.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.callevik.android.features.eventdetail.domain.model.Ticketing

internal class ConversionBarButtonText constructor(
    private val hasSeries: Boolean,
    private val isWaitlistListingEnabled: Boolean,
    private val ticketing: Ticketing,
) {
    @Composable
    operator fun invoke(): String {
        // The id is resolved on each call rather than stored, so the returned text comes from the
        // resources current in the composition.
        return stringResource(
            id = conversionBarButtonTextResId(
                kind = conversionBarButtonTextKind(
                    hasSeries = hasSeries,
                    isWaitlistListingEnabled = isWaitlistListingEnabled,
                    ticketing = ticketing,
                )
            )
        )
    }
}
