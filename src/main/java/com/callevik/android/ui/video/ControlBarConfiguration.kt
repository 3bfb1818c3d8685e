/*
 * Bundles control-bar state, the full-screen and mute flags, with a mute-click callback.
 */
package com.callevik.android.ui.video

class ControlBarConfiguration(
    val isFullScreen: Boolean,
    val isMuted: Boolean,
    val muteClicked: () -> Unit,
)
