/*
 * A shared no-argument callback that does nothing when it is invoked.
 */
package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views

internal object NewHierarchyNavbarNoOp : () -> Unit {
    override fun invoke() = Unit
}
