/*
 * A no-argument action that runs onDismiss and then the listeners' contact-organizer callback,
 * always in that order.
 */
package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views

import com.callevik.android.features.eventdetail.ui.presentation.views.NavBarListeners

internal class NavBarMenuDismissAndContactOrganizer(private val onDismiss: () -> Unit, private val listeners: NavBarListeners) :
    () -> Unit {
    override fun invoke() {
        onDismiss()
        listeners.onContactOrganizer()
    }
}
