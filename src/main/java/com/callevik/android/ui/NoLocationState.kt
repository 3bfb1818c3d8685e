/*
 * Shows the empty state for when no location is available: an illustration, a tooltip and a
 * location pill in a full-size ConstraintLayout. Vertical placement works from the bottom up: the
 * pill sits on the parent's bottom edge, the tooltip sits above the pill, and the image fills the
 * gap between the parent's top and the tooltip. The listener goes only to the pill.
 */
package com.callevik.android.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.locationPill.LocationPillNoLocation
import com.callevik.android.ui.tooltip.GenericTooltip
import com.callevik.app.ui.R

/**
 * The default tooltip text is read from resources during composition, and callers can pass their
 * own.
 */
@Composable
fun NoLocationState(
    modifier: Modifier = Modifier,
    tooltipMessage: String = stringResource(R.string.no_location_tooltip_message),
    listener: () -> Unit
) {
    // Background comes after padding in the chain, so the horizontal padding strips are not
    // painted with the theme background.
    ConstraintLayout(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = Spacing.xxxLarge)
            .background(EBTheme.colors.background)
    ) {
        val (tooltipRef, imageRef, locationPillRef) = createRefs()
        Image(
            painter = painterResource(id = R.drawable.ic_nolocation),
            contentDescription = stringResource(id = R.string.no_location_image_accesibility_description),
            modifier = Modifier.constrainAs(imageRef) {
                // With both top and bottom linked, the image is centred vertically in the space
                // between the parent top and the tooltip.
                top.linkTo(parent.top, margin = Spacing.xxxLarge)
                bottom.linkTo(tooltipRef.top, margin = Spacing.xxxLarge)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )

        GenericTooltip(
            modifier = Modifier
                .padding(horizontal = Spacing.intermediate)
                .padding(top = Spacing.xSmall, bottom = Spacing.xxxSmall)
                .constrainAs(tooltipRef) {
                    // The tooltip has no top constraint, so its position follows the pill below
                    // it.
                    bottom.linkTo(locationPillRef.top, margin = Spacing.small)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            tooltipMessage = tooltipMessage,
        )

        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.constrainAs(locationPillRef) {
                // This is the one vertical anchor to the parent's bottom, so the tooltip and image
                // above depend on it.
                bottom.linkTo(parent.bottom, margin = Spacing.normal)
                start.linkTo(parent.start)
                end.linkTo(parent.end)

            }
        ) {
            LocationPillNoLocation(listener)
        }
    }
}
