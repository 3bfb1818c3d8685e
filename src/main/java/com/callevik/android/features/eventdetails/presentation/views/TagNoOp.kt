/*
 * Supplies one shared callback object that does nothing when invoked. It fits wherever a () ->
 * Unit is required.
 */
package com.callevik.android.features.eventdetails.presentation.views

internal object TagNoOp : () -> Unit {
    override fun invoke() {}
}
