/*
 * Each invocation calls onDismiss first and then onShare, as one no-argument function.
 */
package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views

internal class NavBarMenuDismissAndShare(private val onDismiss: () -> Unit, private val onShare: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        onDismiss()
        onShare()
    }
}
