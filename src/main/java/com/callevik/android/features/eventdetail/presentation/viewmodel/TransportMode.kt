/*
 * Travel modes an event-detail view can choose between for directions.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

enum class TransportMode {
    WALKING,
    BICYCLING,
    DRIVING,
    TRANSIT
}
