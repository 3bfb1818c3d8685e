/*
 * Enumerates four travel modes: walking, bicycling, driving and transit.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

internal enum class TransportMode {
    WALKING,
    BICYCLING,
    DRIVING,
    TRANSIT
}
