/*
 * Renders the location section of an event detail screen from a LocationState, showing an
 * address-and-map layout, an online-event layout, or nothing. RebrandingLocation picks the layout
 * from the state. WithLocation stacks a clickable heading, the venue title and description with a
 * copy button, and LocationMap, which shows a Google map centred on the state's coordinates with
 * one marker. The caller supplies two callbacks: showLocation fires from the heading and from any
 * tap on the map, and onCopyAddressClicked receives the description text. Every element of the
 * address layout passes the state to the loading modifier, so one tree serves both the Loading and
 * the loaded case.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccessTime
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.callevik.android.features.eventdetail.R
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeRadii
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodyMedium
import com.callevik.android.marmalade.typography.MarmaladeHeadLarge
import com.callevik.android.marmalade.typography.MarmaladeHeadMedium
import com.callevik.android.ui.loading
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState

/**
 * The map box is always 200dp tall whatever its width, so the section's height varies only with
 * the text above it.
 */
private val LOCATION_HEIGHT = 200.dp

/**
 * The default state is Loading, so a caller that passes no state gets the address layout in its
 * loading form rather than nothing.
 */
@Composable
fun RebrandingLocation(
    modifier: Modifier = Modifier,
    state: LocationState = LocationState.Loading,
    showLocation: () -> Unit = {},
    onCopyAddressClicked: (address: String) -> Unit = {}
) {
    // For NoLocation the function returns before any layout is emitted, so this composable takes
    // no space.
    if (state is LocationState.NoLocation) return

    // Loading shares the HasLocation branch, so the loading version is drawn with the same
    // heading, text rows and map as the loaded one.
    when (state) {
        is LocationState.HasLocation,
        LocationState.Loading -> {
            WithLocation(
                modifier = modifier,
                showLocation = showLocation,
                state = state,
                onCopyAddressClicked = onCopyAddressClicked
            )
        }

        LocationState.NoLocation -> Unit

        is LocationState.Online -> {
            // Online gets its own layout with no map and no copy button, and neither callback is
            // passed to it.
            Online(modifier = modifier, state = state)
        }
    }
}

/**
 * Online-event layout: a single-line heading from the online_event string, then a clock icon
 * beside state.description(). Only the icon goes through the loading modifier.
 */
@Composable
private fun Online(modifier: Modifier, state: LocationState) {
    Column(
        modifier = modifier.animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.medium),
        horizontalAlignment = Alignment.Start
    ) {
        MarmaladeHeadLarge(
            text = stringResource(id = R.string.online_event),
            color = MarmaladeTheme.semanticColors.core.foreground.base,
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(MarmaladeSpacing.xSmall),
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                imageVector = Icons.Outlined.AccessTime,
                contentDescription = "",
                modifier = Modifier
                    .size(16.dp)
                    .loading(state),
                tint = MarmaladeTheme.semanticColors.core.foreground.secondary
            )

            // With no maxLines set, a long description wraps freely, and the ellipsis only takes
            // effect when the parent limits the height.
            MarmaladeBodyMedium(
                text = state.description(),
                color = MarmaladeTheme.semanticColors.core.foreground.secondary,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Address layout for HasLocation and Loading. Its heading, its text rows and the map all share the
 * same state and the showLocation callback.
 */
@Composable
private fun WithLocation(
    modifier: Modifier,
    state: LocationState,
    showLocation: () -> Unit,
    onCopyAddressClicked: (String) -> Unit
) {
    Column(
        modifier = modifier.animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.medium),
        horizontalAlignment = Alignment.Start
    ) {
        MarmaladeHeadLarge(
            text = stringResource(id = R.string.location_title),
            modifier = Modifier
                .loading(state)
                .clickable(onClick = showLocation),
            color = MarmaladeTheme.semanticColors.core.foreground.base,
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The description is read once, so the text shown and the text handed to
            // onCopyAddressClicked are the same string.
            val description = state.description()

            // weight(1f) gives this column all the width left after the 48dp button, so long
            // titles and descriptions wrap or ellipsize at two lines instead of pushing the button
            // off the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.xXXSmall),
                horizontalAlignment = Alignment.Start
            ) {
                MarmaladeHeadMedium(
                    text = state.title(),
                    modifier = Modifier.loading(state),
                    color = MarmaladeTheme.semanticColors.core.foreground.base,
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                MarmaladeBodyMedium(
                    text = description,
                    modifier = Modifier.loading(state),
                    color = MarmaladeTheme.semanticColors.core.foreground.secondary,
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }

            // A tap sends the description, not the title, to onCopyAddressClicked. The 48dp size
            // gives the button a full touch target.
            IconButton(
                onClick = {
                    onCopyAddressClicked(description)
                },
                modifier = Modifier
                    .size(48.dp)
                    .loading(state),
                content = {}
            )
        }

        // The rounded shape passed to loading matches the map's corner radius, so the loading
        // treatment follows the map's outline.
        LocationMap(
            modifier = Modifier.loading(
                state = state,
                shape = RoundedCornerShape(MarmaladeRadii.medium)
            ),
            state = state,
            showLocation = showLocation
        )
    }
}

/**
 * Fixed-height map centred on the state's coordinates at zoom 15 with a single venue marker. A tap
 * anywhere on the map calls showLocation.
 */
@Composable
private fun LocationMap(
    modifier: Modifier = Modifier,
    state: LocationState,
    showLocation: () -> Unit = {}
) {
    // Keyed on the coordinates, so a later state carrying different coordinates moves the camera
    // and the marker while this composable stays in the tree.
    val venueLatLng = remember(state.latitude, state.longitude) { LatLng(state.latitude, state.longitude) }

    // The camera is seeded on first composition and re-centred when the coordinates change,
    // centred on the venue at zoom 15; other recompositions keep whatever position the user has
    // panned or zoomed to.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(venueLatLng, 15f)
    }
    // The effect also runs once on first composition, where it reassigns the same position the
    // initializer just seeded.
    LaunchedEffect(venueLatLng) {
        cameraPositionState.position = CameraPosition.fromLatLngZoom(venueLatLng, 15f)
    }

    Box(
        modifier = modifier
            .height(LOCATION_HEIGHT)
            .fillMaxWidth()
            .background(MarmaladeTheme.colors.background),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The border and the clip use the same rounded shape, so the map tiles are cut to the
        // corners the border outlines.
        GoogleMap(
            modifier = Modifier
                .matchParentSize()
                .border(
                    width = 1.dp,
                    shape = RoundedCornerShape(MarmaladeRadii.medium),
                    color = MarmaladeTheme.semanticColors.core.border.base
                )
                .clip(RoundedCornerShape(MarmaladeRadii.medium)),
            cameraPositionState = cameraPositionState,
            uiSettings = MapUiSettings(),
            onMapClick = {
                showLocation.invoke()
            }
        ) {
            // An empty title falls back to the location_unknown string. For example, a title of ""
            // builds the snippet from the unknown text instead of a blank argument.
            val venueTitle = state.title().ifEmpty { stringResource(id = R.string.location_unknown) }
            // The marker sits at venueLatLng, the same point the camera centres on, so it starts
            // in the middle of the view.
            Marker(
                state = MarkerState(position = venueLatLng),
                icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_location_marker),
                snippet = stringResource(id = R.string.location_marker_snippet, venueTitle)
            )
        }
    }
}
