/*
 * Content either expands in place or opens full screen with a show-more click callback.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

sealed class Behavior {
    data object Expand : Behavior()
    class OpenFullScreen(val onShowMoreClicked: () -> Unit) : Behavior()
}
