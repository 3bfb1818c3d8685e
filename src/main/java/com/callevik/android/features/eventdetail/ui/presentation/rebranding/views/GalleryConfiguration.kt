/*
 * Gallery display options, by default not full screen, with aspect ratio 2, no-op listeners and no
 * Player.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.media3.common.Player

class GalleryConfiguration(
    val fullScreen: Boolean = false,
    val aspectRatio: Float = 2f,
    val listeners: GalleryListeners = GalleryListeners(),
    val initPlayer: Player? = null,
)
