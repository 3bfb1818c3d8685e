package com.callevik.android.features.eventdetail.ui.presentation

/**
 * This class contains extra metadata around the [EventDetailScreenState] like information on whether
 * specific API calls have been loaded yet. This is helpful for specifying whether certain resources can be loaded
 * when the [EventDetailScreenState] is rebuilt if the screen is visible once again.
 */
class ScreenReconstructionInfo(
    private val isFavorite: Boolean,
    val isBffLoaded: Boolean
)
