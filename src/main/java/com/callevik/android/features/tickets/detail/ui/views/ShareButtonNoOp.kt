/*
 * Function object that does nothing when called, usable wherever a no-argument callback is
 * required.
 */
package com.callevik.android.features.tickets.detail.ui.views

internal object ShareButtonNoOp : () -> Unit {
    override fun invoke() {}
}
