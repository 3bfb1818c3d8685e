package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

/**
 * Describing the location of the video in the event detail
 */
enum class VideoLocation(val location: String) {
    /**
     * Each entry carries a fixed lowercase string used as its location value.
     */
    CAROUSEL("carousel"), GALLERY("gallery")
}
