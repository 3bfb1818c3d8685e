/*
 * Renders an event's location section in Compose. A state dispatcher picks between a loading
 * rendering and the real content, and both are drawn by the same Content composable. Content shows
 * a title row, the location title and a description, and keeps a local expanded flag that a map
 * toggle flips. When expanded, LocationMap draws a Google map centered slightly south of the
 * venue, with a marker. A card at the bottom of the map holds four travel-mode buttons whose
 * clicks go straight to callbacks carried in LocationUI.
 */
package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views

import android.annotation.SuppressLint
import androidx.compose.animation.animateContentSize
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import com.callevik.android.features.eventdetail.ui.presentation.views.LocationState
import com.callevik.android.features.eventdetail.ui.presentation.views.LocationUI
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.getBackgroundBlueAlpha
import com.callevik.android.theme.color.getSecondaryBrand
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.PlaceholderStatus
import com.callevik.android.ui.PlaceholderStatus.CONTENT
import com.callevik.android.ui.PlaceholderStatus.LOADING
import com.callevik.android.ui.loading
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import unnamed.EBBodyMediumBoldText
import unnamed.EBBodyMediumText
import unnamed.EBHeadingXSmallText

/**
 * Picks what to draw from the given state; Loading is the default, so a caller that passes no
 * state sees the loading rendering.
 */
@Suppress("LongParameterList", "LongMethod")
@SuppressLint("MissingPermission")
@Composable
fun LocationHierarchy(
    modifier: Modifier = Modifier,
    state: LocationState = LocationState.Loading
) {
    // Only Loading and Content.HasLocation draw anything; every other LocationState falls to the
    // else branch and the section renders nothing, taking no space.
    when (state) {
        LocationState.Loading -> Loading(modifier)
        is LocationState.Content.HasLocation -> Content(
            modifier = modifier,
            ui = state.info
        )

        else -> Unit
    }
}

/**
 * Reuses Content with the fixed DUMMY_LOCATION_UI values and LOADING status, so the loading
 * rendering has the same layout as the real one and only the modifiers that receive the status
 * differ.
 */
@Composable
private fun Loading(
    modifier: Modifier = Modifier
) = Content(
    modifier = modifier,
    ui = DUMMY_LOCATION_UI,
    status = LOADING
)

/**
 * Degrees subtracted from the venue latitude for the camera target; with latitude 40.0 the camera
 * centers on 39.998, so the marker appears above the map's center, away from the info card aligned
 * to the bottom of the map box.
 */
private const val CENTERING_DISPLACEMENT: Float = 0.002f

/**
 * Zoom level paired with the offset target when the camera position is first created.
 */
private const val ZOOM = 15f

@Composable
@Suppress("MagicNumber")
@SuppressLint("MissingPermission")
private fun Content(
    modifier: Modifier = Modifier,
    ui: LocationUI,
    status: PlaceholderStatus = CONTENT
) {
    // Not keyed to ui, so it starts collapsed each time Content enters composition and keeps its
    // value when the location data changes.
    var expanded: Boolean by remember {
        mutableStateOf(false)
    }
    // animateContentSize animates the column's height when toggling expanded adds or removes the
    // map.
    Column(
        modifier = modifier.animateContentSize()
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            EBHeadingXSmallText(
                text = stringResource(R.string.location_title),
                modifier = Modifier.loading(status = status),
                textAlign = TextAlign.Left,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The only writer of expanded; each click flips it, showing or hiding the map below.
            ShowMap(onClick = { expanded = !expanded }, placeholder = CONTENT)
        }
        Spacer(modifier = Modifier.size(Spacing.normal))
        Row(
            horizontalArrangement = Arrangement.Absolute.spacedBy(Spacing.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_map_pin),
                contentDescription = "",
                modifier = Modifier.size(24.dp)
            )
            EBBodyMediumBoldText(
                text = ui.title,
                modifier = Modifier.loading(status = status),
                textAlign = TextAlign.Left,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // Indented by Spacing.xLarge relative to the pin row above, and cut with an ellipsis after
        // three lines.
        EBBodyMediumText(
            text = ui.description,
            modifier = Modifier
                .padding(start = Spacing.xLarge)
                .loading(status = status),
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
        // The map exists only while expanded, so collapsing drops it from composition and the next
        // expansion rebuilds its remembered camera and marker positions from the current ui.
        if (expanded) {
            Spacer(modifier = Modifier.size(Spacing.normal))
            LocationMap(
                ui = ui
            )
        }
    }
}

@Suppress("MagicNumber")
@Composable
private fun LocationMap(
    modifier: Modifier = Modifier,
    ui: LocationUI
) {
    // Remembered without keys, so while the map stays shown a change in ui.latitude or
    // ui.longitude does not move the camera target; it is read only by the camera-state
    // initializer below.
    val offsetLatitude = remember {
        mutableStateOf(
            LatLng(
                ui.latitude - CENTERING_DISPLACEMENT,
                ui.longitude
            )
        )
    }
    // Marker position at the exact coordinates, likewise computed once per time the map enters
    // composition.
    val latLng = remember { LatLng(ui.latitude, ui.longitude) }
    // The initializer runs only when the camera state is first created; later panning and zooming
    // live in this state and recomposition does not reset them.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(
            offsetLatitude.value,
            ZOOM
        )
    }
    // Fixed LOCATION_HEIGHT box with a gray rounded background; BottomCenter alignment lays
    // LocationInfoCard over the lower part of the map, which fills the box.
    Box(
        modifier = modifier
            .height(LOCATION_HEIGHT)
            .fillMaxWidth()
            .background(
                Color.Gray,
                RoundedCornerShape(CornerSize(Spacing.large))
            ),
        contentAlignment = Alignment.BottomCenter
    ) {
        // matchParentSize sizes the map to the box without affecting the box's own measurement,
        // and the clip uses the same Spacing.large radius as the background so the corners match.
        // The marker uses a drawable icon and a snippet formatted from ui.title.
        GoogleMap(
            modifier = Modifier
                .matchParentSize()
                .clip(RoundedCornerShape(Spacing.large)),
            cameraPositionState = cameraPositionState,
            uiSettings = MapUiSettings(),
            content = {
                val markerState = MarkerState(position = latLng)
                val snippetMarkerText = stringResource(R.string.location_marker_snippet, ui.title)
                Marker(
                    state = markerState,
                    icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_location_marker),
                    snippet = snippetMarkerText
                )
            }
        )
        // Declared after GoogleMap, so it is drawn on top of the map.
        LocationInfoCard(
            ui = ui
        )
    }
}

@Composable
private fun LocationInfoCard(
    modifier: Modifier = Modifier,
    ui: LocationUI
) {
    // The padding before background insets the card from the map's edges; the padding after it
    // spaces the heading and buttons inside the card.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(Spacing.intermediate)
            .background(
                EBTheme.colors.background,
                RoundedCornerShape(CornerSize(Spacing.normal))
            )
            .padding(Spacing.intermediate),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.size(Spacing.normal))
        EBBodyMediumBoldText(
            text = stringResource(R.string.location_card_text),
            color = getSecondaryBrand(EBTheme.colors),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.size(Spacing.normal))
        LocationRowButtons(
            ui = ui
        )
    }
}

/**
 * Four buttons in fixed order (driving, transit, bicycling, walking) separated by Spacing.large.
 * Each click is forwarded unchanged to the matching LocationUI callback, so the action taken is
 * decided by whoever built ui.
 */
@Composable
private fun LocationRowButtons(
    ui: LocationUI
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        LocationButton(
            icon = R.drawable.ic_location_car,
            contentDescription = stringResource(R.string.location_car_content_description),
            onClicked = ui.onDrivingClicked
        )
        Spacer(modifier = Modifier.size(Spacing.large))
        LocationButton(
            icon = R.drawable.ic_location_bus,
            contentDescription = stringResource(R.string.location_bus_content_description),
            onClicked = ui.onTransitClicked
        )
        Spacer(modifier = Modifier.size(Spacing.large))
        LocationButton(
            icon = R.drawable.ic_location_bicycle,
            contentDescription = stringResource(R.string.location_bicycle_content_description),
            onClicked = ui.onBicyclingClicked
        )
        Spacer(modifier = Modifier.size(Spacing.large))
        LocationButton(
            icon = R.drawable.ic_location_walk,
            contentDescription = stringResource(R.string.location_walking_content_description),
            onClicked = ui.onWalkingClicked
        )
    }
}

/**
 * The modifier goes to the inner Icon, not the IconButton, so the blue-alpha rounded background is
 * drawn behind the icon itself while the button keeps its own touch target.
 */
@Composable
private fun LocationButton(
    modifier: Modifier = Modifier,
    icon: Int,
    contentDescription: String,
    onClicked: () -> Unit
) {
    IconButton(onClick = onClicked) {
        // Color.Unspecified tint leaves the drawable's own colors untouched.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = contentDescription,
            modifier = modifier.background(
                getBackgroundBlueAlpha(EBTheme.colors),
                RoundedCornerShape(CornerSize(Spacing.xSmall))
            ),
            tint = Color.Unspecified
        )
    }
}

/**
 * Fixed height of the expanded map box.
 */
private val LOCATION_HEIGHT = 400.dp

/**
 * Fixed LocationUI passed by Loading; its title and description fill the text slots that render
 * under LOADING status.
 */
private val DUMMY_LOCATION_UI = LocationUI(
    latitude = 0.0,
    longitude = 0.0,
    title = "Cool location",
    description = "Fake Street 123"
)
