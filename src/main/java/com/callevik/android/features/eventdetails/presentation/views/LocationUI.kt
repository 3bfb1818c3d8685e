/*
 * Holds one location's coordinates and text plus four travel-mode click callbacks, each defaulting
 * to a no-op.
 */
package com.callevik.android.features.eventdetails.presentation.views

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
