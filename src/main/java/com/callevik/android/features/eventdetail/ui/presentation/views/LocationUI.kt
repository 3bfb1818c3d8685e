/*
 * Holds coordinates, title and description for a location, plus four travel-mode click callbacks
 * that default to no-ops.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

class LocationUI(
    val latitude: Double,
    val longitude: Double,
    val title: String,
    val description: String,
    val onDrivingClicked: () -> Unit = {},
    val onTransitClicked: () -> Unit = {},
    val onBicyclingClicked: () -> Unit = {},
    val onWalkingClicked: () -> Unit = {}
)
