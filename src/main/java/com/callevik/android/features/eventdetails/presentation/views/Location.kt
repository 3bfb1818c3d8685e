/*
 * Draws a map-based location section from a LocationState: Loading shows shimmering placeholders,
 * HasLocation shows a map with a marker and an overlaid info card, and NoLocation draws nothing.
 * Location chooses the branch, Content builds the map and hands its LocationUI to LocationInfoCard
 * and LocationRowButtons, and LocationButton renders each travel-mode icon. Clicks go straight to
 * the callbacks carried in LocationUI, and the only state held here is the remembered camera
 * position.
 */
package com.callevik.android.features.eventdetails.presentation.views

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.getBackgroundBlueAlpha
import com.callevik.android.theme.color.getSecondaryBrand
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.PlaceholderStatus
import com.callevik.android.ui.applyLoadingShimmer
import com.callevik.android.features.eventdetails.R
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import unnamed.EBBodyMediumBoldText
import unnamed.EBBodySmallText
import unnamed.EBHeadingXSmallText

/**
 * Latitude offset in degrees, widened to Double when subtracted; for example, a venue at latitude
 * 59.330 gives a camera target of 59.328 while the marker stays at 59.330.
 */
private const val CENTERING_DISPLACEMENT = 0.002f
/**
 * The on-screen distance produced by CENTERING_DISPLACEMENT depends on this zoom, so changing
 * either one moves where the marker lands relative to the card.
 */
private const val ZOOM = 15F
/**
 * Loading and Content share this height, so the section keeps the same height when the placeholder
 * is replaced by the map.
 */
private val LOCATION_HEIGHT = 400.dp

/**
 * The default state is Loading, so a caller that passes no state sees the placeholder; NoLocation
 * emits nothing, so the modifier is never applied and the section takes no space.
 */
@Composable
fun Location(modifier: Modifier = Modifier, state: LocationState = LocationState.Loading) {
    when (state) {
        is LocationState.Content.HasLocation -> {
            Content(modifier, state.info)
        }

        LocationState.Content.NoLocation -> {
            // do nothing
        }

        LocationState.Loading -> {
            Loading(modifier)
        }
    }
}

/**
 * Mirrors the Content layout of title, large spacer and a LOCATION_HEIGHT box with large rounded
 * corners, with shimmer in LOADING status on both the title and the box.
 */
@Composable
private fun Loading(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        EBHeadingXSmallText(
            text = stringResource(id = R.string.location_title),
            modifier = Modifier.applyLoadingShimmer(
                placeholderStatus = PlaceholderStatus.LOADING,
                shape = RoundedCornerShape(Spacing.xSmall),
            ),
            textAlign = TextAlign.Left,
        )

        Spacer(modifier = Modifier.size(Spacing.large))

        Box(
            modifier = Modifier
                .height(LOCATION_HEIGHT)
                .fillMaxWidth()
                .applyLoadingShimmer(
                    placeholderStatus = PlaceholderStatus.LOADING,
                    shape = RoundedCornerShape(CornerSize(Spacing.large)),
                ),
        )
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    ui: LocationUI,
) {
    // Camera target is shifted south so the marker shows above the info card
    val locationDisplacementCentered = LatLng(
        ui.latitude - CENTERING_DISPLACEMENT,
        ui.longitude,
    )
    val location = LatLng(ui.latitude, ui.longitude)
    // The initializer runs only on the first composition, so later changes to ui.latitude or
    // ui.longitude do not move the camera, while the marker built from location does follow them.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(locationDisplacementCentered, ZOOM)
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Uses the same shimmer modifier as Loading but with CONTENT status, and is limited to one
        // ellipsized line so a long string cannot push the map down.
        EBHeadingXSmallText(
            text = stringResource(id = R.string.location_title),
            modifier = Modifier.applyLoadingShimmer(
                placeholderStatus = PlaceholderStatus.CONTENT,
                shape = RoundedCornerShape(Spacing.xSmall),
            ),
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        Spacer(modifier = Modifier.size(Spacing.large))

        // Gray fills the rounded box behind the map; BottomCenter alignment, together with the
        // card being drawn after the map, lays LocationInfoCard along the bottom edge over the
        // map.
        Box(
            modifier = Modifier
                .height(LOCATION_HEIGHT)
                .fillMaxWidth()
                .background(
                    color = Color.Gray,
                    shape = RoundedCornerShape(CornerSize(Spacing.large)),
                ),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // matchParentSize sizes the map to the box without affecting how the box is measured,
            // and the clip applies the same corner radius as the gray background.
            GoogleMap(
                modifier = Modifier
                    .matchParentSize()
                    .clip(RoundedCornerShape(Spacing.large)),
                cameraPositionState = cameraPositionState,
                uiSettings = MapUiSettings(),
            ) {
                // The marker sits on the exact, undisplaced coordinates, and its snippet formats
                // location_marker_snippet with the location title.
                Marker(
                    state = MarkerState(position = location),
                    icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_location_marker),
                    snippet = stringResource(id = R.string.location_marker_snippet, ui.title),
                )
            }

            LocationInfoCard(ui = ui)
        }
    }
}

@Composable
private fun LocationInfoCard(modifier: Modifier = Modifier, ui: LocationUI) {
    // The first padding leaves an outer margin between the card and the map edge, and the padding
    // after background adds inner space between the card edge and its text.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(Spacing.intermediate)
            .background(
                color = EBTheme.colors.background,
                shape = RoundedCornerShape(CornerSize(Spacing.normal)),
            )
            .padding(Spacing.intermediate),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.size(Spacing.small))

        EBBodyMediumBoldText(
            text = ui.title,
            color = EBTheme.colors.getSecondaryBrand(),
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.size(Spacing.small))

        // The description is capped at two lines so the card keeps a bounded height inside the
        // fixed-height box.
        EBBodySmallText(
            text = ui.description,
            color = EBTheme.colors.getSecondaryBrand(),
            textAlign = TextAlign.Center,
            maxLines = 2,
        )

        Spacer(modifier = Modifier.size(Spacing.intermediate))

        LocationRowButtons(ui)
    }
}

@Composable
private fun LocationRowButtons(ui: LocationUI) {
    // Lays out four buttons in a fixed order (driving, transit, bicycling, walking) with large
    // spacers between them, each forwarding its click unchanged to the matching LocationUI
    // callback.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        LocationButton(
            icon = R.drawable.ic_location_car,
            contentDescription = stringResource(id = R.string.location_car_content_description),
            onClicked = ui.onDrivingClicked,
        )

        Spacer(modifier = Modifier.size(Spacing.large))

        LocationButton(
            icon = R.drawable.ic_location_bus,
            contentDescription = stringResource(id = R.string.location_bus_content_description),
            onClicked = ui.onTransitClicked,
        )

        Spacer(modifier = Modifier.size(Spacing.large))

        LocationButton(
            icon = R.drawable.ic_location_bicycle,
            contentDescription = stringResource(id = R.string.location_bicycle_content_description),
            onClicked = ui.onBicyclingClicked,
        )

        Spacer(modifier = Modifier.size(Spacing.large))

        LocationButton(
            icon = R.drawable.ic_location_walk,
            contentDescription = stringResource(id = R.string.location_walking_content_description),
            onClicked = ui.onWalkingClicked,
        )
    }
}

@Composable
private fun LocationButton(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    contentDescription: String,
    onClicked: () -> Unit,
) {
    // The caller's modifier goes to the Icon, not the IconButton, so it styles the icon's tinted
    // background rather than the touch target.
    IconButton(
        onClick = onClicked,
    ) {
        // Color.Unspecified turns tinting off, so the drawable keeps its own colors over the
        // blue-alpha background.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = contentDescription,
            modifier = modifier.background(
                color = EBTheme.colors.getBackgroundBlueAlpha(),
                shape = RoundedCornerShape(CornerSize(Spacing.xSmall)),
            ),
            tint = Color.Unspecified,
        )
    }
}
