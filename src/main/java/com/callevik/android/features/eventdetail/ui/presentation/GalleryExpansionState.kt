/*
 * Two display modes for the event gallery, visible only within this module.
 */
package com.callevik.android.features.eventdetail.ui.presentation

internal enum class GalleryExpansionState {
    NORMAL,
    FULL_SCREEN,
}
