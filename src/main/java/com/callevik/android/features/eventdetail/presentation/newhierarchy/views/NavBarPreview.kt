/*
 * Renders design-time previews of the event-detail navbar and a single menu item, each inside
 * EBTheme with no-op callbacks. The three navbar previews share the same listeners and an online
 * session state with no local sessions, and differ only in the NavbarState they pass.
 */
package com.callevik.android.features.eventdetail.presentation.newhierarchy.views

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme

/**
 * Holds no state; it only groups the preview functions.
 */
class NavBarPreview {

    @Preview
    @Composable
    private fun ShowNavBar() {
        // The theme follows isSystemInDarkTheme(), so the same preview shows light or dark colours
        // depending on the system setting instead of a fixed theme.
        EBTheme(isSystemInDarkTheme()) {
            // Baseline case: only sessionId is set, to null, and every other NavbarState field
            // keeps its default.
            NewHierarchyNavbar(
                participantListeners = ParticipantListeners(
                    onParticipantClick = { },
                    onViewAllParticipantsClick = { },
                ),
                sessionState = SessionState.OnlineEvent(localSessions = emptyMap()),
                navbarState = NavbarState(sessionId = null),
                onSessionClick = { },
                onNavBackClick = { },
                onSetReminderCheckedChange = { },
                onTitleEmitted = {},
            )
        }
    }

    @Preview
    @Composable
    private fun ShowNavBarWithNoFavoritedEvent() {
        EBTheme(isSystemInDarkTheme()) {
            // Logged-out variant with showAddToFavoritesNavbar on and the reminder checked but
            // disabled; the next preview matches this except for login and favourite state.
            NewHierarchyNavbar(
                participantListeners = ParticipantListeners(
                    onParticipantClick = { },
                    onViewAllParticipantsClick = { },
                ),
                sessionState = SessionState.OnlineEvent(localSessions = emptyMap()),
                navbarState = NavbarState(
                    addReminderChecked = true,
                    addReminderEnabled = false,
                    showAddToFavoritesNavbar = true,
                    isUserLoggedIn = false,
                ),
                onSessionClick = { },
                onNavBackClick = { },
                onSetReminderCheckedChange = { },
                onTitleEmitted = {},
            )
        }
    }

    @Preview
    @Composable
    private fun ShowNavBarWithFavoritedEvent() {
        EBTheme(isSystemInDarkTheme()) {
            // Same as the previous preview except isUserLoggedIn and isFavorite are true, so the
            // two can be compared side by side.
            NewHierarchyNavbar(
                participantListeners = ParticipantListeners(
                    onParticipantClick = { },
                    onViewAllParticipantsClick = { },
                ),
                sessionState = SessionState.OnlineEvent(localSessions = emptyMap()),
                navbarState = NavbarState(
                    addReminderChecked = true,
                    addReminderEnabled = false,
                    showAddToFavoritesNavbar = true,
                    isUserLoggedIn = true,
                    isFavorite = true,
                ),
                onSessionClick = { },
                onNavBackClick = { },
                onSetReminderCheckedChange = { },
                onTitleEmitted = {},
            )
        }
    }

    @Preview
    @Composable
    private fun MenuItem() {
        EBTheme(isSystemInDarkTheme()) {
            // The named menuItem argument resolves this call to the MenuItem composable, not to
            // this parameterless preview; menuIcon is null here.
            MenuItem(
                menuItem = MenuItemData(
                    menuTitle = "Add to Calendar",
                    menuIcon = null,
                    onClick = {},
                ),
            )
        }
    }
}
