/*
 * Domain model of an event's description with optional image and video lists.
 */
package com.callevik.android.features.aboutthisevent.core.domain.models

data class EventAbout(
    val description: String,
    val images: List<String> = emptyList(),
    val videos: List<String> = emptyList()
)
