/*
 * A no-argument action that runs onDismiss and then the listeners' report callback, always in that
 * order.
 */
package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views

import com.callevik.android.features.eventdetail.ui.presentation.views.NavBarListeners

internal class NavBarMenuDismissAndReport(private val onDismiss: () -> Unit, private val listeners: NavBarListeners) :
    () -> Unit {
    override fun invoke() {
        onDismiss()
        listeners.onReport()
    }
}
