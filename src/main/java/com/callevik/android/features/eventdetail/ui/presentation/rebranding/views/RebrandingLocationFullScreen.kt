/*
 * Renders a location screen for an event: a close button, a square Google map with a marker, the
 * location description with a copy button, and a get-directions button, stacked top to bottom in
 * one column. Coordinates, title, description and the directions handler are read from the
 * LocationState, while closing and copying are reported through the two callbacks. The camera
 * target, marker position and camera state are remembered without keys, so the map keeps its first
 * coordinates even if a later state carries different ones.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.callevik.android.features.eventdetail.R
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.button.ButtonContent
import com.callevik.android.marmalade.button.MarmaladeSecondaryButton
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodyMedium
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState

@Composable
@SuppressLint("ServiceCast")
fun RebrandingLocationFullScreen(
    modifier: Modifier = Modifier,
    state: LocationState,
    onCloseclicked: () -> Unit = {},
    copyAddressClicked: (String) -> Unit = {},
) {

    // Camera is centered slightly south of the marker
    val viewport = remember {
        // A 0.002 degree latitude offset is about 220 metres, so a latitude of 48.000 gives a
        // camera target of 47.998.
        mutableStateOf(LatLng(state.latitude - 0.002f, state.longitude))
    }

    // Remembered with no keys, so the marker stays at the coordinates from the first composition.
    val marker = remember { LatLng(state.latitude, state.longitude) }

    // The initializer runs once, at zoom 15, and reads viewport.value only then, so writing to
    // viewport later would not move the camera.
    val cameraPositionState: CameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(viewport.value, 15f)
    }

    // Kept in a local so it can key the remembered copy handler below.
    val description = state.description()

    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Padding is applied before border and background, so the spacing sits outside the
        // circular outline rather than inside it.
        IconButton(
            modifier = Modifier
                .zIndex(2f)
                .padding(horizontal = MarmaladeSpacing.xSmall)
                .padding(top = MarmaladeSpacing.small, bottom = MarmaladeSpacing.xSmall)
                .border(1.dp, MarmaladeTheme.semanticColors.core.background.sunken, CircleShape)
                .background(MarmaladeTheme.semanticColors.inverse.foreground.base, CircleShape)
                .clip(CircleShape),
            onClick = onCloseclicked,
            content = {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null, tint = MarmaladeTheme.semanticColors.core.foreground.base)
            }
        )
        // aspectRatio(1f) makes the map as tall as it is wide, and only zoom gestures are turned
        // off, so other gestures keep the MapUiSettings defaults.
        GoogleMap(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
            cameraPositionState = cameraPositionState,
            uiSettings = MapUiSettings(zoomGesturesEnabled = false)
        ) {
            // An empty title falls back to the location_unknown string, and the result is
            // formatted into the location_marker_snippet resource as its argument.
            val snippet = state.title().ifEmpty { stringResource(id = R.string.location_unknown) }
            Marker(
                state = MarkerState(position = marker),
                icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_location_marker),
                snippet = stringResource(id = R.string.location_marker_snippet, snippet)
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = MarmaladeSpacing.small)
                .padding(top = MarmaladeSpacing.small),
            horizontalArrangement = Arrangement.spacedBy(MarmaladeSpacing.small),
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Long descriptions are cut to two lines and end with an ellipsis, and the
                // weighted column lets the copy button keep its own width.
                MarmaladeBodyMedium(
                    text = state.description(),
                    modifier = Modifier.padding(top = MarmaladeSpacing.small),
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
            // Keyed on the description and the callback, so a new click lambda is built only when
            // either changes, and it always passes the description from the current composition.
            IconButton(
                onClick = remember(description, copyAddressClicked) {
                    { copyAddressClicked(description) }
                },
                content = {
                    Icon(imageVector = Icons.Filled.ContentCopy, contentDescription = null, tint = MarmaladeTheme.semanticColors.core.foreground.base)
                }
            )
        }
        // The click goes straight to the state's onDrivingClicked, so this screen does no
        // navigation of its own.
        MarmaladeSecondaryButton(
            modifier = Modifier
                .padding(MarmaladeSpacing.small)
                .fillMaxWidth(),
            onClick = state.onDrivingClicked,
            content = ButtonContent.Text { stringResource(R.string.get_directions) }
        )
    }
}
