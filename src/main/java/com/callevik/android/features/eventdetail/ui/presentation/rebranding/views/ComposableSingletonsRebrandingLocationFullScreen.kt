/*
 * Holds fixed composable lambdas for the full-screen location view. One calls
 * EbLocationFullScreenComposePreview, and one draws a copy icon with the copy_address description.
 * The last renders the full screen with a located venue.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CopyAll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.eventdetail.R
import com.callevik.android.marmalade.MarmaladeTheme

internal object ComposableSingletonsRebrandingLocationFullScreenKt {

    internal val lambda1: @Composable () -> Unit = {
        EbLocationFullScreenComposePreview()
    }

    /**
     * This copy icon draws the Material outlined CopyAll vector rather than a drawable resource,
     * tinted with the theme's base foreground colour.
     */
    internal val lambda2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.CopyAll,
            contentDescription = stringResource(id = R.string.copy_address),
            tint = MarmaladeTheme.semanticColors.core.foreground.base
        )
    }

    /**
     * Latitude 42.0 and longitude 9.2 give the full screen non-zero coordinates, while venue and
     * address are again text-returning lambdas.
     */
    public val lambda3: @Composable () -> Unit = {
        RebrandingLocationFullScreen(
            state = LocationState.HasLocation(
                venue = { "The Unfakeable" },
                address = { "Fake Street 123" },
                latitude = 42.0,
                longitude = 9.2
            )
        )
    }
}
