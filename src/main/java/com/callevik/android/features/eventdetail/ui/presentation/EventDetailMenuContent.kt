/*
 * Lazy-list item content that renders EventDetailMenu from a NavBarContent, passing its organizer
 * flag and listener callbacks through unchanged.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import com.callevik.android.features.eventdetail.ui.presentation.views.NavBarContent
import com.callevik.legacy.common.utilities.isAlpha

private class EventDetailMenuContent(
    val content: NavBarContent,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
    ) {
        // isAlpha comes from the current composition's Context at each invocation, not from
        // content.
        EventDetailMenu(
            hasOrganizer = content.hasOrganizer,
            onContactOrganizer = content.listeners.onContactOrganizer,
            onReport = content.listeners.onReport,
            isAlpha = LocalContext.current.isAlpha,
            onAddToHome = content.listeners.onAddToHome,
        )
    }
}
