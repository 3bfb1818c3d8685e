/*
 * Draws a tappable location pill: an optional find label, a location icon, the location text and a
 * down chevron in one row, inset from the edges of a ConstraintLayout by guidelines. The public
 * render function adds the click handler and always asks for the medium size. The private layout
 * creates the shared references and guidelines once, then passes them all to a size-specific body.
 * Each body links every element to its neighbours' references, so all four references must come
 * from the same createRefs call in the same scope.
 */
package com.callevik.android.ui.locationPill

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui700
import com.callevik.android.theme.dimension.Spacing
import com.callevik.app.ui.R
import unnamed.EBBodyMediumText
import unnamed.EBBodySmallText

/**
 * Builds the constraint scope and picks the body from locationPillSize; any size other than SMALL
 * or MEDIUM hits the empty else branch, so the layout is laid out with no children.
 */
@Composable
private fun LocationPillConstraintLayout(
    modifier: Modifier = Modifier,
    locationPillSize: LocationPillSizeEnum,
    model: LocationPillModel,
    isOnline: Boolean = false
) {
    ConstraintLayout(
        modifier = modifier
    ) {
        // Create references for the composables to constrain
        val (locationIconRef, locationTextRef, downIconRef, findTextRef) = createRefs()

        // Create guidelines around the composables for positioning
        val topGuideLine = createGuidelineFromTop(Spacing.intermediate)
        // Horizontal guidelines are inset by Spacing.normal and vertical ones by
        // Spacing.intermediate, so every child is centred between the top and bottom lines and the
        // row runs from startGuideline to endGuideline.
        val startGuideline = createGuidelineFromStart(Spacing.normal)
        val bottomGuideline = createGuidelineFromBottom(Spacing.intermediate)
        val endGuideline = createGuidelineFromEnd(Spacing.normal)

        // Both bodies take the same anchors and references in the same order; only text style and
        // icon size differ.
        when (locationPillSize) {
            LocationPillSizeEnum.SMALL -> {
                SmallLocationPillBody(
                    model, isOnline, topGuideLine, startGuideline,
                    bottomGuideline, endGuideline, locationIconRef,
                    locationTextRef, downIconRef, findTextRef)
            }
            LocationPillSizeEnum.MEDIUM -> {
                MediumLocationPillBody(
                    model, isOnline, topGuideLine, startGuideline,
                    bottomGuideline, endGuideline, locationIconRef,
                    locationTextRef, downIconRef, findTextRef)
            }
            else -> {}
        }
    }
}

/**
 * Public entry point, fixed to the MEDIUM size, with clickable applied to the caller's modifier so
 * a tap anywhere on the pill calls onClickListener.
 */
@Composable
fun SearchLocationPillRender(
    modifier: Modifier = Modifier,
    model: LocationPillModel,
    onClickListener: () -> Unit,
    isOnline: Boolean = false
) {
    LocationPillConstraintLayout(
        modifier = modifier.clickable {
            onClickListener()
        },
        locationPillSize = LocationPillSizeEnum.MEDIUM,
        model = model,
        isOnline = isOnline
    )
}


/**
 * Medium variant: body-medium text and icons sized Spacing.normalLarge.
 */
@Composable
private fun ConstraintLayoutScope.MediumLocationPillBody(
    model: LocationPillModel,
    isOnline: Boolean,
    topGuideLine: ConstraintLayoutBaseScope.HorizontalAnchor,
    startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    bottomGuideline: ConstraintLayoutBaseScope.HorizontalAnchor,
    endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    locationIconRef: ConstrainedLayoutReference,
    locationTextRef: ConstrainedLayoutReference,
    downIconRef: ConstrainedLayoutReference,
    findTextRef: ConstrainedLayoutReference
) {
    // The find label exists only when online; offline, findTextRef stays unconstrained and the
    // icon anchors to the start guideline instead.
    if (isOnline) {
        EBBodyMediumText(
            text = stringResource(com.callevik.app.ui.R.string.find),
            modifier = Modifier.constrainAs(findTextRef) {
                top.linkTo(topGuideLine)
                bottom.linkTo(bottomGuideline)
                start.linkTo(startGuideline)
                // Together with the icon's start linking to this label's end, the two elements are
                // linked both ways with a Spacing.xxSmall gap.
                end.linkTo(locationIconRef.start, Spacing.xxSmall)
            }, color = EBTheme.colors.ui700
        )
    }
    Icon(
        painter = painterResource(model.icon),
        contentDescription = null, // Icon not needed for accessibility.
        modifier = Modifier
            .size(Spacing.normalLarge)
            .constrainAs(locationIconRef) {
                top.linkTo(topGuideLine)
                bottom.linkTo(bottomGuideline)
                // This branch must match the isOnline check above, because linking to findTextRef
                // when the label was never composed would point at a reference with no content.
                if (isOnline) {
                    start.linkTo(findTextRef.end, Spacing.xxSmall)
                } else {
                    start.linkTo(startGuideline)
                }
                // Each neighbour pair links start-to-end and end-to-start with Spacing.xxSmall, so
                // the row is chained from the start guideline (or find label) through the chevron.
                end.linkTo(locationTextRef.start, Spacing.xxSmall)
            },
        tint = model.iconColor
    )

    // The location text sits between the icon and chevron; long text takes space from both
    // neighbour links rather than overlapping them.
    EBBodyMediumText(
        text = model.locationText, modifier = Modifier.constrainAs(locationTextRef) {
            top.linkTo(topGuideLine)
            bottom.linkTo(bottomGuideline)
            start.linkTo(locationIconRef.end, Spacing.xxSmall)
            end.linkTo(downIconRef.start, Spacing.xxSmall)
        }, color = model.locationTextColor
    )

    // The chevron closes the row by linking its end to endGuideline, giving the chain a fixed end.
    Icon(
        painter = painterResource(R.drawable.ic_chevron_down_chunky_24dp),
        contentDescription = null, // Icon not needed for accessibility.
        modifier = Modifier
            .size(Spacing.normalLarge)
            .constrainAs(downIconRef) {
                top.linkTo(topGuideLine)
                bottom.linkTo(bottomGuideline)
                start.linkTo(locationTextRef.end, Spacing.xxSmall)
                end.linkTo(endGuideline)
            },
        tint = model.chevronIconColor
    )
}

/**
 * Small variant: same links as the medium body, but body-small text and icons sized Spacing.normal
 * instead of Spacing.normalLarge.
 */
@Composable
private fun ConstraintLayoutScope.SmallLocationPillBody(
    model: LocationPillModel,
    isOnline: Boolean,
    topGuideLine: ConstraintLayoutBaseScope.HorizontalAnchor,
    startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    bottomGuideline: ConstraintLayoutBaseScope.HorizontalAnchor,
    endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    locationIconRef: ConstrainedLayoutReference,
    locationTextRef: ConstrainedLayoutReference,
    downIconRef: ConstrainedLayoutReference,
    findTextRef: ConstrainedLayoutReference
) {
    // As in the medium body, the find label is composed only online, and the icon's start link
    // below depends on it.
    if (isOnline) {
        EBBodySmallText(
            text = stringResource(com.callevik.app.ui.R.string.find),
            modifier = Modifier.constrainAs(findTextRef) {
                top.linkTo(topGuideLine)
                bottom.linkTo(bottomGuideline)
                start.linkTo(startGuideline)
                end.linkTo(locationIconRef.start, Spacing.xxSmall)
            }, color = EBTheme.colors.ui700
        )
    }
    Icon(
        painter = painterResource(model.icon),
        contentDescription = null,
        modifier = Modifier
            .size(Spacing.normal)
            .constrainAs(locationIconRef) {
                top.linkTo(topGuideLine)
                bottom.linkTo(bottomGuideline)
                // Offline, the icon falls back to startGuideline so the row still has a fixed
                // start edge.
                if (isOnline) {
                    start.linkTo(findTextRef.end, Spacing.xxSmall)
                } else {
                    start.linkTo(startGuideline)
                }
                end.linkTo(locationTextRef.start, Spacing.xxSmall)
            },
        tint = model.iconColor
    )

    // Uses the model's locationTextColor, while the find label always uses the theme's ui700
    // colour.
    EBBodySmallText(
        text = model.locationText, modifier = Modifier.constrainAs(locationTextRef) {
            top.linkTo(topGuideLine)
            bottom.linkTo(bottomGuideline)
            start.linkTo(locationIconRef.end, Spacing.xxSmall)
            end.linkTo(downIconRef.start, Spacing.xxSmall)

        }, color = model.locationTextColor
    )

    // Same chevron drawable as the medium body, scaled down to Spacing.normal and tinted with
    // chevronIconColor.
    Icon(
        painter = painterResource(R.drawable.ic_chevron_down_chunky_24dp),
        contentDescription = null,
        modifier = Modifier
            .size(Spacing.normal)
            .constrainAs(downIconRef) {
                top.linkTo(topGuideLine)
                bottom.linkTo(bottomGuideline)
                start.linkTo(locationTextRef.end, Spacing.xxSmall)
                end.linkTo(endGuideline)
            },
        tint = model.chevronIconColor
    )

}
