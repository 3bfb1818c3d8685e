/*
 * Shows a modal bottom sheet for an event detail screen, with one of two bodies: a titled web
 * page, or a map with the address and two action buttons. RebrandingBottomSheet picks the body
 * from the RebrandingModalSheetState subtype and passes that state's fields down as plain
 * parameters. Taps on the buttons and dismissal go back to the caller only through the lambdas it
 * supplies. The camera offset and zoom for the map are set by the two constants at the top.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.callevik.android.features.eventdetail.R
import com.callevik.android.features.eventdetail.ui.presentation.views.LocationUI
import com.callevik.android.marmalade.typography.MarmaladeBodyMedium
import com.callevik.android.marmalade.typography.MarmaladeBodyMediumBold
import com.callevik.android.marmalade.typography.MarmaladeHeadingMedium
import com.callevik.android.theme.button.EBButtonPrimary
import com.callevik.android.theme.dimension.Spacing
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState

/**
 * Measured in degrees of latitude and subtracted from the marker's latitude, so a location at
 * 40.000 gets a camera target of 39.998 and the marker shows above the map's centre.
 */
private const val CENTERING_DISPLACEMENT = 0.002f
/**
 * Zoom level passed to CameraPosition.fromLatLngZoom for the first camera position.
 */
private const val ZOOM = 15f

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("LongMethod")
@Composable
internal fun RebrandingBottomSheet(
    modifier: Modifier = Modifier,
    state: RebrandingModalSheetState = RebrandingModalSheetState.Loading,
    onDismiss: () -> Unit = {}
) {
    // With skipPartiallyExpanded set, the sheet has no half-open state, so it opens fully expanded
    // and dismisses straight from there.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The drag handle slot is filled by a VerticalDivider of 4.dp thickness and 40.dp width, with
    // Spacing.normal padding around it.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = Color.White,
        contentColor = Color.White,
        dragHandle = { VerticalDivider(thickness = 4.dp, modifier = Modifier
            .padding(Spacing.normal)
            .width(40.dp)) },
    ) {
        // Loading, which is also the default, and any other subtype fall to the empty else branch,
        // so the sheet still opens but has no body.
        when (state) {
            is RebrandingModalSheetState.UrlModalSheet -> {
                UrlModalSheetContent(
                    title = state.title,
                    url = state.url
                )
            }
            is RebrandingModalSheetState.LocationModalSheet -> {
                LocationModalSheetContent(
                    location = state.location,
                    copyAddressClicked = state.copyAddressClicked,
                    getDirectionClicked = state.getDirectionClicked
                )
            }
            else -> {}
        }
    }
}

/**
 * Draws the title on a single line, cut with an ellipsis, then the web page below it, inside a
 * full-width column.
 */
@Suppress("LongMethod")
@Composable
fun UrlModalSheetContent(
    modifier: Modifier = Modifier,
    title: String = "",
    url: String = ""
) {

    Column(modifier = modifier.fillMaxWidth()) {
        MarmaladeHeadingMedium(
            title,
            modifier = Modifier.padding(horizontal = Spacing.normal),
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Only factory is given, so the WebView is built and loadUrl runs once when the view
        // enters composition. Recomposing with a different url does not load it.
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // With a WebViewClient set, link navigation stays inside this WebView and is
                    // not handed to another app.
                    webViewClient = WebViewClient()
                    // Turns on script execution for the loaded page.
                    settings.javaScriptEnabled = true
                    // Draws this view into a software layer rather than a hardware one.
                    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    loadUrl(url)
                }
            },
            modifier = Modifier
                .padding(top = Spacing.normal)
        )
    }
}


@Suppress("LongMethod")
@Composable
fun LocationModalSheetContent(
    modifier: Modifier = Modifier,
    location: LocationUI,
    copyAddressClicked: () -> Unit = {},
    getDirectionClicked: () -> Unit = {}
) {
    // Camera target sits slightly south of the marker
    val viewport = remember {
        // remember has no key, so if a later location has new coordinates, this target stays as it
        // was first computed.
        mutableStateOf(LatLng(location.latitude - CENTERING_DISPLACEMENT, location.longitude))
    }

    val markerState = remember {
        // Holds a plain LatLng despite its name. A MarkerState is built from it inside the map
        // content.
        LatLng(location.latitude, location.longitude)
    }

    // The initialiser runs only when the state is first created. It reads viewport.value once and
    // does not follow later changes.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(viewport.value, ZOOM)
    }

    Column(modifier = modifier.fillMaxWidth()) {
        // The weights 3f here and 1f below split the column's height 3:1, so a 400dp column gives
        // 300dp to the map and 100dp to the text.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .weight(3f)
                .background(
                    Color.Gray,
                    RoundedCornerShape(CornerSize(Spacing.large))
                ),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Zoom gestures are off, so the user cannot change the fixed ZOOM, though other
            // gestures keep their defaults. The marker's snippet is filled with location.title.
            GoogleMap(
                modifier = Modifier
                    .matchParentSize()
                    .clip(RoundedCornerShape(Spacing.large)),
                cameraPositionState = cameraPositionState,
                uiSettings = MapUiSettings(
                    zoomGesturesEnabled = false
                ),
                content = {
                    Marker(
                        state = MarkerState(position = markerState),
                        icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_location_marker),
                        snippet = stringResource(id = R.string.location_marker_snippet, location.title)
                    )
                },
            )
        }
        Column(
            modifier = Modifier
                .padding(horizontal = Spacing.normal)
                .fillMaxWidth()
                .weight(1f),
        ) {
            // Fixed heading above the address text, cut to one line.
            MarmaladeBodyMediumBold(
                "Address",
                modifier = Modifier.padding(top = Spacing.normal),
                textAlign = TextAlign.Left,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Shows location.description as the address, cut with an ellipsis after two lines.
            MarmaladeBodyMedium(
                location.description,
                textAlign = TextAlign.Left,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // SpaceBetween pushes the two buttons to opposite edges of the row.
            Row(
                modifier = Modifier
                    .padding(top = Spacing.normal)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top

            ) {
                // Runs the callback carried in the LocationModalSheet state.
                EBButtonPrimary(
                    "Copy address",
                    onClick = copyAddressClicked
                )
                // Runs the direction callback carried in the same state.
                EBButtonPrimary(
                    "Get directions",
                    onClick = getDirectionClicked
                )
            }

        }
    }
}
