/*
 * Holds fixed composable lambdas for the rebranded location view: a copy-address icon tinted with
 * the theme's base foreground colour, a location view with default arguments, and two sample
 * states. One sample has a venue, an address and coordinates; the other is an online event with a
 * start-time line.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.eventdetail.R
import com.callevik.android.marmalade.MarmaladeTheme

internal object ComposableSingletonsRebrandingLocationKt {

    /**
     * The contentDescription comes from the copy_address string, so screen readers announce the
     * copy action rather than ignoring the icon.
     */
    internal val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(
                    id = R.drawable.ic_copy_address
                ),
            contentDescription = stringResource(id = R.string.copy_address),
            tint = MarmaladeTheme.semanticColors.core.foreground.base
        )
    }

    internal val lambda2: @Composable () -> Unit = {
        RebrandingLocation()
    }

    /**
     * Venue and address are passed as lambdas that return text, not as plain strings, and both
     * coordinates are 0.0.
     */
    public val lambda3: @Composable () -> Unit = {
        RebrandingLocation(
            state = LocationState.HasLocation(
                venue = { "Cool location" },
                address = { "Fake Street 123" },
                latitude = 0.0,
                longitude = 0.0
            )
        )
    }

    /**
     * The Online state takes a date line in place of an address and coordinates.
     */
    public val lambda4: @Composable () -> Unit = {
        RebrandingLocation(
            state = LocationState.Online(
                venue = { "Cool location" },
                date = { "Starts at 8pm" }
            )
        )
    }
}
