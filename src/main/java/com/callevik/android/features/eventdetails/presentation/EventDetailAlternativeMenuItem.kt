/*
 * Builds a lazy-list item that shows the event detail alternative menu, using the organizer flag
 * and the contact, report and add-to-home listeners from the given nav bar content.
 */
package com.callevik.android.features.eventdetails.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import com.callevik.android.features.eventdetails.presentation.views.NavBarContent
import com.callevik.legacy.common.utilities.isAlpha

internal fun EventDetailAlternativeMenuItem(navBarContent: NavBarContent): @Composable LazyItemScope.() -> Unit = {
    EventDetailAlternativeMenu(
        hasOrganizer = navBarContent.hasOrganizer,
        onContactOrganizer = navBarContent.listeners.onContactOrganizer,
        onReport = navBarContent.listeners.onReport,
        isAppAlpha = LocalContext.current.isAlpha,
        onAddToHome = navBarContent.listeners.onAddToHome
    )
}
