/*
 * Three phases of a favorite animation: idle, heartbeat and return.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

sealed class FavoriteAnimation {
    object Idle : FavoriteAnimation()
    object Heartbeat : FavoriteAnimation()
    object Return : FavoriteAnimation()
}
