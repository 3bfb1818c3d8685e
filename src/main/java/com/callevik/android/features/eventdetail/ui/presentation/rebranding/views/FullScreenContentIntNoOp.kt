/*
 * Two-int callback for video seconds and percent played; does nothing.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

private object FullScreenContentIntNoOp : (Int, Int) -> Unit {
    override fun invoke(videoSecondsDuration: Int, percVideoPlayed: Int) = Unit
}
