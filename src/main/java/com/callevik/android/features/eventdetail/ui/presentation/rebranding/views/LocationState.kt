package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.runtime.Composable
import com.callevik.android.ui.Placeholder

/**
 * Location model to manage location states.
 * - Loading state is used when the location is loading.
 * - NoLocation state is used when the event has no location.
 * - Online state is used when the event is online.
 * - HasLocation state is used when the event has a location.
 * @property title: The title of the location to display to the user.
 * @property description: The description of the location where the event will take place.
 * @property latitude: The latitude of the location.
 * @property longitude: The longitude of the location.
 * @property onDrivingClicked: The action to perform when the driving button is clicked.
 */
sealed class LocationState(
    val title: @Composable () -> String,
    val description: @Composable () -> String,
    val latitude: Double,
    val longitude: Double,
    val onDrivingClicked: () -> Unit = {},
) {

    // Title and description are blank strings of 60 and 80 spaces so the placeholder takes roughly
    // the width real text would, while showing nothing readable.
    data object Loading : LocationState(
        title = { " ".repeat(60) },
        description = { " ".repeat(80) },
        latitude = 0.0,
        longitude = 0.0,
    ),
        Placeholder

    // Coordinates of 0.0 are filler values, so no map position should be read from this state.
    data object NoLocation : LocationState(
        title = { "" },
        description = { "" },
        latitude = 0.0,
        longitude = 0.0,
    )

    /**
     * Location model used when an event is online and there is no physical location to display.
     */
    class Online(
        title: @Composable () -> String,
        description: @Composable () -> String,
    ) : LocationState(
        title = title,
        description = description,
        latitude = 0.0,
        longitude = 0.0,
    )

    /**
     * Location model used when the event has a physical location, with actions for each way of getting there.
     * @param title: The name of the place.
     * @param description: The formatted address of the place.
     * @param latitude: The latitude of the location.
     * @param longitude: The longitude of the location.
     * @param onDrivingClicked: The action to perform when the driving button is clicked.
     * @param onTransitClicked: The action to perform when the public transport button is clicked.
     * @param onBicyclingClicked: The action to perform when the bicycling button is clicked.
     * @param onWalkingClicked: The action to perform when the walking button is clicked.
     */
    class HasLocation(
        title: @Composable () -> String,
        description: @Composable () -> String,
        latitude: Double,
        longitude: Double,
        onDrivingClicked: () -> Unit = {},
        private val onTransitClicked: () -> Unit = {},
        private val onBicyclingClicked: () -> Unit = {},
        private val onWalkingClicked: () -> Unit = {},
    ) : LocationState(
        title = title,
        description = description,
        latitude = latitude,
        longitude = longitude,
        onDrivingClicked = onDrivingClicked,
    )
}
