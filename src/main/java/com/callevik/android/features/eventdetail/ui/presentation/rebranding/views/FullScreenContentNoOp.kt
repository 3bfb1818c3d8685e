/*
 * Zero-argument callback that does nothing and returns Unit.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

private object FullScreenContentNoOp : () -> Unit {
    override fun invoke(): Unit = Unit
}
