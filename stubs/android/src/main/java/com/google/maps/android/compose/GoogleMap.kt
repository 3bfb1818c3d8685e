// Stand-in for Maps Compose (com.google.maps.android:maps-compose 6.4.1): served, but its POM
// imports a Compose BOM that Maven Central doesn't serve, so Maven can't resolve it. Only the
// members the event detail location section calls. The map types (LatLng, CameraPosition,
// BitmapDescriptor) are play-services-maps' own. No map can be drawn on this host: GoogleMap is an
// empty box of the caller's size that reports clicks at the camera's target; its markers are
// not drawn.
package com.google.maps.android.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class CameraPositionState(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)) {
    var position: CameraPosition by mutableStateOf(position)
}

@Composable
fun rememberCameraPositionState(init: CameraPositionState.() -> Unit = {}): CameraPositionState =
    remember { CameraPositionState().apply(init) }

class MapUiSettings(val zoomGesturesEnabled: Boolean = true)

class MarkerState(position: LatLng = LatLng(0.0, 0.0)) {
    var position: LatLng by mutableStateOf(position)
}

@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    uiSettings: MapUiSettings = MapUiSettings(),
    onMapClick: ((LatLng) -> Unit)? = null,
    content: @Composable () -> Unit = {},
) {
    val click = onMapClick?.let { Modifier.clickable { it(cameraPositionState.position.target) } } ?: Modifier
    Box(modifier.then(click))
}

@Composable
fun Marker(
    state: MarkerState = remember { MarkerState() },
    icon: BitmapDescriptor? = null,
    snippet: String? = null,
) = Unit
