/*
 * Callback for video duration and percentage played that discards both values.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

private object ContentIntNoOp : (Int, Int) -> Unit {
    override fun invoke(videoSecondsDuration: Int, percVideoPlayed: Int) = Unit
}
