/*
 * Renders an event's location section in Compose. It shows a shimmering placeholder while loading,
 * nothing when there is no location, and otherwise a map with a marker and an overlaid info card
 * with travel-mode buttons. Location picks the branch from LocationState. Content works out the
 * camera and marker positions from the LocationUI coordinates, hosts the GoogleMap and layers
 * LocationInfoCard over it, which lays out the four LocationButton calls through
 * LocationRowButtons. Click lambdas flow unchanged from LocationUI to each icon button, and the
 * only state kept here is the remembered camera position.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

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
import com.callevik.android.features.eventdetail.R
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.backgroundBlueAlpha
import com.callevik.android.theme.color.secondaryBrand
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.PlaceholderStatus
import com.callevik.android.ui.applyLoadingShimmer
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
 * Degrees of latitude subtracted from the marker's latitude to get the camera centre; at roughly
 * 111 km per degree this shifts the view about 220 m south, so the marker appears above the middle
 * of the map.
 */
private const val CENTERING_DISPLACEMENT = 0.002f
/**
 * Fixed zoom level for the initial camera; with zoom gestures disabled on the map, the user cannot
 * change it by pinching.
 */
private const val ZOOM = 15f
/**
 * Shared by the loading placeholder and the map box so the section keeps the same height when
 * loading ends and the layout does not jump.
 */
private val LOCATION_HEIGHT = 400.dp

@Composable
fun Location(
    modifier: Modifier = Modifier,
    state: LocationState = LocationState.Loading,
) {
    // NoLocation emits nothing at all, so the caller's modifier is never applied and the section
    // takes no space.
    when (state) {
        LocationState.Loading -> Loading(modifier)
        LocationState.Content.NoLocation -> {}
        is LocationState.Content.HasLocation -> Content(modifier, state.info)
    }
}

@Composable
private fun Loading(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The real title string sits under the shimmer, so the placeholder takes the measured size
        // of the text.
        EBHeadingXSmallText(
            text = stringResource(R.string.location_title),
            modifier = Modifier.applyLoadingShimmer(
                PlaceholderStatus.LOADING,
                RoundedCornerShape(Spacing.XSmall),
            ),
            textAlign = TextAlign.Left,
        )

        Spacer(modifier = Modifier.size(Spacing.Large))

        Box(
            modifier = Modifier
                .height(LOCATION_HEIGHT)
                .fillMaxWidth()
                .applyLoadingShimmer(
                    PlaceholderStatus.LOADING,
                    RoundedCornerShape(CornerSize(Spacing.Large)),
                ),
        )
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    ui: LocationUI,
) {
    val cameraLocation =
        LatLng(
            // The camera centre is offset from the marker so the marker sits above the info card
            // shown at the bottom of the map.
            ui.latitude.minus(CENTERING_DISPLACEMENT),
            ui.longitude,
        )

    val markerLocation = LatLng(
        ui.latitude,
        ui.longitude,
    )

    // The init block runs only on first composition, so if later states carry new coordinates the
    // camera stays at the first position while the marker moves.
    val cameraPositionState = rememberCameraPositionState {
        this.position = CameraPosition.fromLatLngZoom(
            cameraLocation,
            ZOOM,
        )
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Uses the same shimmer helper as Loading but with CONTENT status, so the title keeps the
        // same modifier chain in both states.
        EBHeadingXSmallText(
            text = stringResource(R.string.location_title),
            modifier = Modifier.applyLoadingShimmer(
                PlaceholderStatus.CONTENT,
                RoundedCornerShape(Spacing.XSmall),
            ),
            textAlign = TextAlign.Left,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        Spacer(modifier = Modifier.size(Spacing.Large))

        // The gray rounded background shows behind the map while tiles load, and BottomCenter
        // alignment puts the info card at the bottom edge that the camera offset leaves clear.
        Box(
            modifier = Modifier
                .height(LOCATION_HEIGHT)
                .fillMaxWidth()
                .background(Color.Gray, RoundedCornerShape(CornerSize(Spacing.Large))),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // matchParentSize fills the Box without adding to its measured size, and the clip is
            // needed so the map follows the same rounded corners as the background.
            GoogleMap(
                modifier = Modifier
                    .matchParentSize()
                    .clip(RoundedCornerShape(Spacing.Large)),
                cameraPositionState = cameraPositionState,
                uiSettings = MapUiSettings(zoomGesturesEnabled = false),
            ) {
                // The snippet inserts the location title into a formatted string resource.
                Marker(
                    state = MarkerState(position = markerLocation),
                    icon = BitmapDescriptorFactory.fromResource(
                        R.drawable.ic_location_marker,
                    ),
                    snippet = stringResource(R.string.location_marker_snippet, ui.title),
                )
            }

            LocationInfoCard(ui = ui)
        }
    }
}

@Composable
private fun LocationInfoCard(
    modifier: Modifier = Modifier,
    ui: LocationUI,
) {
    // The outer padding insets the card from the map edges, the background then paints only the
    // inset area, and the inner padding spaces the content inside it; reordering these would
    // change which area gets painted.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(Spacing.Intermediate)
            .background(EBTheme.colors.background, RoundedCornerShape(CornerSize(Spacing.Normal)))
            .padding(Spacing.Intermediate),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.size(Spacing.Small))

        EBBodyMediumBoldText(
            text = ui.title,
            color = EBTheme.colors.secondaryBrand,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.size(Spacing.Small))

        // Capped at two lines so a long description cannot push the card's height past the fixed
        // map box.
        EBBodySmallText(
            text = ui.description,
            color = EBTheme.colors.secondaryBrand,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )

        Spacer(modifier = Modifier.size(Spacing.Intermediate))

        LocationRowButtons(ui)
    }
}

@Composable
private fun LocationRowButtons(ui: LocationUI) {
    // Buttons appear in a fixed order (car, bus, bicycle, walk), separated by Large spacers, and
    // each forwards its LocationUI callback unchanged.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        LocationButton(
            icon = R.drawable.ic_location_car,
            contentDescription = stringResource(R.string.location_car_content_description),
            onClicked = ui.onDrivingClicked,
        )

        Spacer(modifier = Modifier.size(Spacing.Large))

        LocationButton(
            icon = R.drawable.ic_location_bus,
            contentDescription = stringResource(R.string.location_bus_content_description),
            onClicked = ui.onTransitClicked,
        )

        Spacer(modifier = Modifier.size(Spacing.Large))

        LocationButton(
            icon = R.drawable.ic_location_bicycle,
            contentDescription = stringResource(R.string.location_bicycle_content_description),
            onClicked = ui.onBicyclingClicked,
        )

        Spacer(modifier = Modifier.size(Spacing.Large))

        LocationButton(
            icon = R.drawable.ic_location_walk,
            contentDescription = stringResource(R.string.location_walking_content_description),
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
    IconButton(
        onClick = onClicked,
    ) {
        // The modifier goes on the Icon rather than the IconButton, so the tinted background
        // covers only the icon inside the button's touch area. Color.Unspecified keeps the
        // drawable's own colours.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = contentDescription,
            modifier = modifier
                .background(
                    EBTheme.colors.backgroundBlueAlpha,
                    RoundedCornerShape(CornerSize(Spacing.XSmall)),
                ),
            tint = Color.Unspecified,
        )
    }
}
